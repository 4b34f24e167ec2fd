#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, copies their
resources (rewritten so that Debian's aapt links them), runs aapt over the app's and the libraries'
resources to make R and the resource apk, and writes Robolectric's test_config.properties.

Also copies src/main/java, less the files on the not-yet-built list, to <target>/src-subset.

Usage: python3 build/prepare.py <target dir> [<not-yet-built list>]   (from the project root)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.environ.get('APP_MANIFEST', 'src/main/AndroidManifest.xml')
APP_RES = os.environ.get('APP_RES', 'src/main/res')
# packages whose R classes the code reads (besides the manifest package and the libraries');
# packages that hold their own R classes in the tree are left out
APP_R_PACKAGES = ['R2', 'app', 'app.common', 'app.core2', 'app.design', 'app.ids', 'app.menu', 'app.res', 'app.state', 'app.ui', 'base', 'com.talreren.dce', 'com.zennetec.nowviews', 'common', 'core', 'design', 'designsystem', 'injection', 'mobilesky', 'res', 'resources', 'searchwidget', 'com.zennetec.nowchat']
TREE_R = {'com.zennetec.velvirex'}


# the support-library names that the AARs built before AndroidX (SwipeLayout 1.2.0, material-calendarview 1.4.3)
# use, and their AndroidX classes, as Jetifier maps them in an Android build (Jetifier isn't served here)
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/util/SparseArrayCompat', b'androidx/collection/SparseArrayCompat'),
    (b'android/support/v4/view/GravityCompat', b'androidx/core/view/GravityCompat'),
    (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
    (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/widget/CursorAdapter', b'androidx/cursoradapter/widget/CursorAdapter'),
    (b'android/support/v4/widget/SimpleCursorAdapter', b'androidx/cursoradapter/widget/SimpleCursorAdapter'),
    (b'android/support/v4/widget/ViewDragHelper', b'androidx/customview/widget/ViewDragHelper'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the class names in a class file's constant pool (its UTF-8 entries) to AndroidX."""
    if b'android/support/' not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            if n.endswith('.class'):
                os.makedirs(os.path.dirname(os.path.join(dest, n)), exist_ok=True)
                with open(os.path.join(dest, n), 'wb') as f:
                    f.write(jetify(z.read(n)))
            else:
                z.extract(n, dest)


def unpack(aar_dir, classes_dir):
    done = []
    for aar in sorted(glob.glob(os.path.join(T, aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    unzip_classes(jar, classes_dir)
        done.append(d)
    return done


V30 = re.compile(r'-v(\d+)$')


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

    def styleable(m):
        seen, out = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            s = a.group(0)
            n = re.search(r'name="([^"]+)"', s).group(1)
            if n == 'android:lStar':
                n, s = 'lStar', '<attr name="lStar"/>'
            if n in seen:
                continue
            seen.add(n)
            if n.startswith('android:'):
                s = re.sub(r'\s+format="[^"]*"', '', s)
            out.append(s)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def copy_res(aars):
    out = []
    macros = {}
    for d in aars:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for d in aars:
        src = os.path.join(d, 'res')
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dest = os.path.join(T, 'lib-res', os.path.basename(d))
        out.append(dest)
        if os.path.isdir(dest):
            continue
        for folder in os.listdir(src):
            v = V30.search(folder)
            if v and int(v.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            for f in os.listdir(os.path.join(src, folder)):
                p = os.path.join(src, folder, f)
                q = os.path.join(dest, folder, f)
                if not f.endswith('.xml'):
                    shutil.copy(p, q)
                    continue
                text = open(p, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    text = inline_macros(text, macros)
                open(q, 'w', encoding='utf-8').write(text)
    return out


def lib_packages(aars):
    pkgs = []
    for d in aars:
        m = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isdir(os.path.join(d, 'res')) and os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if p and p.group(1) not in TREE_R:
                pkgs.append(p.group(1))
    return pkgs


def alias_lstar(rdir):
    for f in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
        text = open(f, encoding='utf-8').read()
        add = re.sub(r'(public static (?:final )?int )(\w+)_lStar(\s*=\s*\w+;)', r'\g<0>\n        \1\2_android_lStar\3', text)
        if add != text:
            open(f, 'w', encoding='utf-8').write(add)


def sync_subset(listfile, src='src/main/java', subset='src-subset', prefix=''):
    listed = set()
    if os.path.exists(listfile):
        listed = {l.strip()[len(prefix):] for l in open(listfile)
                  if l.strip() and not l.startswith('#') and l.startswith(prefix)}
    dest = os.path.join(T, subset)
    want = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in listed:
                continue
            want.add(rel)
            p, q = os.path.join(src, rel), os.path.join(dest, rel)
            if not os.path.exists(q) or os.path.getmtime(q) != os.path.getmtime(p):
                os.makedirs(os.path.dirname(q), exist_ok=True)
                shutil.copy2(p, q)
    for root, _, files in os.walk(dest):
        for f in files:
            q = os.path.join(root, f)
            if os.path.relpath(q, dest) not in want:
                os.remove(q)


def main():
    global MANIFEST
    listfile = sys.argv[2] if len(sys.argv) > 2 else 'build/not-yet-built.txt'
    sync_subset(listfile)
    # stand-ins that need project files still listed are listed too, as stubs/<path>
    sync_subset(listfile, 'stubs', 'stubs-subset', 'stubs/')
    if not os.path.exists(MANIFEST):
        MANIFEST = os.path.join(T, 'AndroidManifest.xml')
        os.makedirs(T, exist_ok=True)
        open(MANIFEST, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" '
                                  'package="com.zennetec.mobilesky"><uses-sdk android:minSdkVersion="24"/></manifest>')
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    aars = unpack('aars', os.path.join(T, 'classes'))
    unpack('test-aars', os.path.join(T, 'test-classes'))
    lib_res = copy_res(aars)
    rdir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    pkgs = [p for p in dict.fromkeys(lib_packages(aars) + APP_R_PACKAGES)]
    apk = os.path.abspath(os.path.join(T, 'resources.ap_'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for r in lib_res:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', rdir, '--extra-packages', ':'.join(pkgs), '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit('aapt failed')
    alias_lstar(rdir)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={os.path.abspath(MANIFEST)}\n'
                f'android_custom_package={pkg}\n')


if __name__ == '__main__':
    main()
