"""Build step run by Maven at generate-sources.

1. Lays out target/src-app: links to every source file of src/main/java and stubs/src/main/java,
   less the two lists the pom passes in (library copies, app files not joined yet).
2. Unpacks each AAR's classes into target/classes and makes R with Debian's aapt over the app's and
   the AARs' resources, and writes Robolectric's test_config.properties.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

t = 'target'
excluded = set(sys.argv[1].split()) | set(sys.argv[2].split())
src = t + '/src-app'
shutil.rmtree(src, ignore_errors=True)
for root in ('src/main/java', 'stubs/src/main/java'):
    for p in glob.glob(root + '/**/*.*', recursive=True):
        rel = os.path.relpath(p, root)
        if os.path.basename(p) in excluded or rel in excluded:
            continue
        os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
        os.symlink(os.path.abspath(p), os.path.join(src, rel))

os.makedirs(t + '/classes', exist_ok=True)
resdirs, pkgs = [], []
for a in sorted(glob.glob(t + '/aar/*.aar')):
    z = zipfile.ZipFile(a)
    name = os.path.basename(a)[:-4]
    if 'classes.jar' in z.namelist():
        zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))).extractall(t + '/classes')
    res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
    if res:
        d = f'{t}/aar-res/{name}'
        for n in res:
            z.extract(n, d)
            if n.startswith('res/values'):
                f = os.path.join(d, n)
                s = open(f, encoding='utf-8').read()
                s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                open(f, 'w', encoding='utf-8').write(s)
        resdirs.append(d + '/res')
        pkgs.append(m.group(1))
os.makedirs(t + '/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', 'src/main/res']
for d in resdirs:
    cmd += ['-S', d]
cmd += ['-J', t + '/generated-sources/r', '-F', t + '/resources.ap_', '--extra-packages', ':'.join(sorted(set(pkgs)))]
r = subprocess.run(cmd, capture_output=True, text=True)
print(r.stdout[-3000:], r.stderr[-3000:])
assert r.returncode == 0
os.makedirs(t + '/classes/com/android/tools', exist_ok=True)
with open(t + '/classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_resource_apk={os.path.abspath(t)}/resources.ap_\n'
            f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
            'android_custom_package=uz.yangi.yangitvsmart\n')
