"""Rewrites README's list of first-commit files that are not in the build (tools/sources.txt).

Reasons come from tools/outreasons.txt (`path<TAB>reason`, for files that stay out for good);
any other file is listed under the issue that brings it in, found from the survey notes.
Run from the project root: python3 tools/outlist.py
"""
import collections, os, re, subprocess

first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True).stdout.split()
files = [f[len('src/main/java/'):] for f in files if f.endswith(('.java', '.kt'))]
built = set(l.strip() for l in open('tools/sources.txt') if l.strip() and not l.startswith('#'))
fixed = dict(l.rstrip('\n').split('\t', 1) for l in open('tools/outreasons.txt')) if os.path.exists('tools/outreasons.txt') else {}
S = '../shared/survey/'
names = ['area1-start', 'area2-data', 'area3-browse', 'area4-read', 'area5-dashboard', 'area6-backup-billing-settings', 'area7-binding']
docs = {i + 1: open(S + n + '.md').read() for i, n in enumerate(names)} if os.path.isdir(S) else {}
out = collections.OrderedDict()
for f in sorted(files):
    if f in built or not os.path.exists('src/main/java/' + f):
        continue
    if f in fixed:
        why = fixed[f]
    elif re.match(r'(e0|com|provider/core)/', f):
        why = 'Library copy (the real library serves it)'
    else:
        base = os.path.basename(f).rsplit('.', 1)[0]
        score = {a: d.count(f) * 5 + len(re.findall(r'\b%s\b' % re.escape(base), d)) for a, d in docs.items()}
        a = max(score, key=score.get) if score else 7
        if f.startswith('app/di/'):
            iss = 4
        elif f.startswith('app/databinding'):
            iss = 12
        else:
            iss = {1: 5, 2: 3, 3: 7, 4: 8, 5: 9 if re.search(r'label|favorit|unnamed', f, re.I) else 6,
                   6: 10 if 'backup' in f.lower() else 11, 7: 12}[a]
        why = 'Waits for issue %d' % iss
    out.setdefault(why, []).append(f)
key = lambda w: (0, int(re.search(r'\d+', w).group())) if w.startswith('Waits') else (1, w)
text = ''.join('\n### %s (%d files)\n\n%s' % (w, len(out[w]), ''.join('- `%s`\n' % f for f in out[w])) for w in sorted(out, key=key))
readme = open('README.md').read()
head = readme.split('## First-commit files not in the build yet')[0]
open('README.md', 'w').write(head + '## First-commit files not in the build yet\n' + text)
