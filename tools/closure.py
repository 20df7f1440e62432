import sys, re, urllib.request, xml.etree.ElementTree as ET, os, json
BASE='https://repo.maven.apache.org/maven2/'
NS='{http://maven.apache.org/POM/4.0.0}'
cache={}
def fetch(g,a,v):
    k=(g,a,v)
    if k in cache: return cache[k]
    p='/tmp/clos/poms/%s_%s_%s.pom'%(g,a,v)
    if os.path.exists(p): data=open(p,'rb').read()
    else:
        url=BASE+g.replace('.','/')+'/'+a+'/'+v+'/'+a+'-'+v+'.pom'
        try: data=urllib.request.urlopen(url,timeout=30).read()
        except Exception as e:
            print('FAIL',url,e,file=sys.stderr); cache[k]=None; return None
        os.makedirs('/tmp/clos/poms',exist_ok=True); open(p,'wb').write(data)
    root=ET.fromstring(data); cache[k]=root; return root
def t(e,n):
    x=e.find(NS+n); return x.text.strip() if x is not None and x.text else None
def props(root,g,a,v):
    pr={'project.version':v,'project.groupId':g,'version':v,'pom.version':v}
    par=root.find(NS+'parent')
    if par is not None:
        pg,pa,pv=t(par,'groupId'),t(par,'artifactId'),t(par,'version')
        pr['project.parent.version']=pv
        proot=fetch(pg,pa,pv)
        if proot is not None:
            pp,dm=props(proot,pg,pa,pv); pr.update({k:vv for k,vv in pp.items() if k not in('project.version','version')})
    pe=root.find(NS+'properties')
    if pe is not None:
        for c in pe: pr[c.tag.replace(NS,'')]= (c.text or '').strip()
    dm={}
    if par is not None and proot is not None:
        dm.update(props(proot,pg,pa,pv)[1])
    d=root.find(NS+'dependencyManagement')
    if d is not None:
        for dep in d.iter(NS+'dependency'):
            dg,da,dv=t(dep,'groupId'),t(dep,'artifactId'),t(dep,'version')
            if dv: dm[(sub(dg,pr),sub(da,pr))]=sub(dv,pr)
    return pr,dm
def sub(s,pr):
    if s is None: return s
    for _ in range(5):
        s=re.sub(r'\$\{([^}]+)\}',lambda m: pr.get(m.group(1),m.group(0)),s)
    return s
def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]',v)]
def clean(v):
    v=v.strip('[]()'); return v.split(',')[0]
want={}  # (g,a) -> version
pack={}
roots=[l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
queue=[]
pinned=set()
parent={}
for r in roots:
    g,a,v=r[0].split(':'); want[(g,a)]=v; pinned.add((g,a)); queue.append((g,a,v))
excl=set(tuple(x.split(':')) for x in (sys.argv[2].split(',') if len(sys.argv)>2 else []))
seen=set()
while queue:
    g,a,v=queue.pop(0)
    if want.get((g,a))!=v or (g,a,v) in seen: continue
    seen.add((g,a,v))
    root=fetch(g,a,v)
    if root is None: continue
    pk=t(root,'packaging') or 'jar'
    pack[(g,a)]=pk
    pr,dm=props(root,g,a,v)
    ds=root.find(NS+'dependencies')
    if ds is None: continue
    for dep in ds.findall(NS+'dependency'):
        sc=t(dep,'scope') or 'compile'; op=t(dep,'optional')
        if sc in('test','provided','system') or op=='true': continue
        dg,da=sub(t(dep,'groupId'),pr),sub(t(dep,'artifactId'),pr)
        if (dg,da) in excl: continue
        dv=sub(t(dep,'version'),pr) or dm.get((dg,da))
        if not dv or '${' in dv: print('NOVER',g,a,dg,da,dv,file=sys.stderr); continue
        dv=clean(dv)
        cur=want.get((dg,da))
        if (dg,da) in pinned: continue
        if cur is None or vkey(dv)>vkey(cur): parent[(dg,da)]=(g,a)
        if cur is None or vkey(dv)>vkey(cur):
            want[(dg,da)]=dv; queue.append((dg,da,dv))
for (g,a),v in sorted(want.items()):
    print('%s:%s:%s:%s'%(g,a,v,pack.get((g,a),'?')), '#', parent.get((g,a)))
