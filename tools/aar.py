"""Build helpers for the AAR resource pipeline (called by tools/build-res.sh).

  aar.py jetify-jar IN OUT      rewrite old support-library class names to AndroidX in a jar
  aar.py jetify-res DIR         the same for names in a res folder's XML
  aar.py fix-res SRC DST        copy a library res folder into a form Debian's aapt v1 reads
  aar.py lib-r RTXT MANIFEST APP_RTXT OUTDIR   write a library's R.java with the app's final ids
  aar.py nav-r R_JAVA RES       add R.navigation (graphs kept in res/xml) to the app's R.java
"""
import os, re, shutil, struct, sys, zipfile

SUPPORT = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/content/res/ResourcesCompat': 'androidx/core/content/res/ResourcesCompat',
    'android/support/v4/graphics/drawable/DrawableCompat': 'androidx/core/graphics/drawable/DrawableCompat',
    'android/support/v4/util/ArrayMap': 'androidx/collection/ArrayMap',
    'android/support/v4/view/PagerAdapter': 'androidx/viewpager/widget/PagerAdapter',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/DrawerLayout': 'androidx/drawerlayout/widget/DrawerLayout',
    'android/support/v7/app/': 'androidx/appcompat/app/',
    'android/support/v7/graphics/': 'androidx/appcompat/graphics/',
    'android/support/v7/view/': 'androidx/appcompat/view/',
    'android/support/v7/widget/CardView': 'androidx/cardview/widget/CardView',
    'android/support/v7/widget/LinearLayoutManager': 'androidx/recyclerview/widget/LinearLayoutManager',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/': 'androidx/appcompat/widget/',
}
_keys = sorted(SUPPORT, key=len, reverse=True)
_pat = re.compile('|'.join(re.escape(k) for k in _keys))


def _map(s, sep='/'):
    if sep != '/':
        s = s.replace('.', '/')
    out = _pat.sub(lambda m: SUPPORT[m.group(0)], s)
    return out if sep == '/' else out.replace('/', '.')


def jetify_class(data):
    """Rewrites the Utf8 entries of a class file's constant pool."""
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            if b'android/support/' in s:
                s = _map(s.decode('latin-1')).encode('latin-1')
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])


def jetify_jar(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class'):
                data = jetify_class(data)
            zout.writestr(item.filename, data)


def jetify_res(folder):
    for root, _, files in os.walk(folder):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                if 'android.support.' in s:
                    open(p, 'w', encoding='utf-8').write(re.sub(r'android\.support\.[\w.]+', lambda m: _map(m.group(0), '.'), s))


def _fix_values(s):
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)

    def styleable(m):
        seen, lines = set(), []
        body = re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S)
        for a in re.findall(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', body, re.S):
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                a = '<attr name="%s"/>' % name
            lines.append(a)
        return m.group(1) + '\n'.join(lines) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable\b[^>]*(?<!/)>)(.*?)</declare-styleable>', styleable, s, flags=re.S)


def fix_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            kind = os.path.basename(root)
            if kind.startswith('values'):
                s = _fix_values(s)
            else:
                s = re.sub(r'"@id/', '"@+id/', s)
            open(p, 'w', encoding='utf-8').write(s)


def read_rtxt(path):
    vals = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            vals[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return vals


def lib_r(rtxt, manifest, app_rtxt, outdir):
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    app = read_rtxt(app_rtxt)
    types = {}
    for (typ, name), (jt, _) in read_rtxt(rtxt).items():
        if (typ, name) in app:
            types.setdefault(typ, []).append((app[(typ, name)][0], name, app[(typ, name)][1]))
    d = os.path.join(outdir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            out.write('  public static final class %s {\n' % typ)
            for jt, name, val in sorted(types[typ], key=lambda x: x[1]):
                out.write('    public static final %s %s = %s;\n' % (jt, name, val))
            out.write('  }\n')
        out.write('}\n')


def nav_r(r_java, res):
    s = open(r_java).read()
    graphs = [f[:-4] for f in sorted(os.listdir(os.path.join(res, 'xml'))) if f.endswith('.xml')
              and '<navigation' in open(os.path.join(res, 'xml', f)).read()] if os.path.isdir(os.path.join(res, 'xml')) else []
    body = ''.join('        public static final int %s = xml.%s;\n' % (g, g) for g in graphs)
    s = s.rstrip().rstrip('}') + '    public static final class navigation {\n' + body + '    }\n}\n'
    open(r_java, 'w').write(s)


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    {'jetify-jar': jetify_jar, 'jetify-res': jetify_res, 'fix-res': fix_res, 'lib-r': lib_r, 'nav-r': nav_r}[cmd](*args)
