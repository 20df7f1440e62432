#!/usr/bin/env bash
# Resources and R classes with Debian's aapt v1; classes of the AARs onto the class path; the source list.
# Run by Maven (generate-sources) from the project root, after the AARs were copied to target/aars.
set -euo pipefail
T=target
PY="python3 tools/aar.py"
FW=/usr/share/android-framework-res/framework-res.apk
STAMP=$T/res.stamp
rm -rf $T/generated-sources/app
mkdir -p $T/classes $T/generated-sources/app $T/test-classes/com/android/tools
if [ ! -f $STAMP ] || [ -n "$(find src/main/res $(ls -d src/main/assets 2>/dev/null) src/main/AndroidManifest.xml tools/aar.py tools/build-res.sh $T/aars -newer $STAMP | head -1)" ]; then
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r
# 1. unpack each AAR, jetify the libraries built on the old support library
libs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case $n in appintro-*|floatingsearchview-*|viewpropertyobjectanimator-*)
    $PY jetify-jar "$d/classes.jar" "$d/classes-x.jar" && mv "$d/classes-x.jar" "$d/classes.jar"
    [ -d "$d/res" ] && $PY jetify-res "$d/res";;
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null
    # Kotlin finds a library's top-level functions through its .kotlin_module
    [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    $PY fix-res "$d/res" "$d/res-fixed"
    libs+=("$n")
  fi
done
# 2. one resource table for the app and all libraries (the app's res first: it wins)
args=(-S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)
for n in "${libs[@]}"; do args+=(-S "$T/aar/$n/res-fixed"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  -I $FW -F $T/resources.ap_ -J $T/generated-sources/r --output-text-symbols $T >$T/aapt.log 2>&1 \
  || { cat $T/aapt.log; exit 1; }
R_JAVA=$T/generated-sources/r/de/drasatia/lawdroid/at/R.java
$PY nav-r "$R_JAVA" src/main/res
# 3. each library's R with the final ids
for n in "${libs[@]}"; do
  [ -f "$T/aar/$n/R.txt" ] && $PY lib-r "$T/aar/$n/R.txt" "$T/aar/$n/AndroidManifest.xml" $T/R.txt $T/generated-sources/r
done
touch $STAMP
fi
# 4. the sources that are in the build (tools/sources.txt, one path a line below src/main/java or stubs/)
while read -r f; do
  [ -z "$f" ] || [ "${f:0:1}" = "#" ] && continue
  mkdir -p "$T/generated-sources/app/$(dirname "$f")"
  src=src/main/java/$f; [ -f "$src" ] || src=stubs/$f
  ln -sf "$PWD/$src" "$T/generated-sources/app/$f"
done < tools/sources.txt
# 5. Robolectric reads the resource apk through test_config.properties
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=de.drasatia.lawdroid.at
P
