#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for.

  unpack AARS_DIR OUT_DIR CLASSES_DIR
      Unzips each AAR into OUT_DIR/<name>/ and its classes.jar and libs/*.jar into CLASSES_DIR.
  resources APP_DIR AAR_DIR OUT_DIR
      Links the app's res/ (APP_DIR/src/main/res, manifest APP_DIR/src/main/AndroidManifest.xml) with every
      AAR's res/ through Debian's aapt (v1): writes OUT_DIR/generated-sources/r (an R.java for the app and for
      each library package) and OUT_DIR/resources.ap_. The libraries' res/ trees are first copied and rewritten
      into forms that aapt v1 reads. Fails when src/main/res/values/public.xml is not what `pins` makes.
  pins
      Rewrites src/main/res/values/public.xml: every resource that the app or a library defines and that a
      hand-written id holder in src/main/java names is pinned to the holder's id (after `mvn install` of libs).
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def unpack(aars, out, classes):
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
        dest = os.path.join(out, os.path.basename(aar)[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + sorted(glob.glob(os.path.join(dest, 'libs', '*.jar'))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        # META-INF/*.kotlin_module lets Kotlin find the libraries' top-level functions
                        if name.endswith('/') or (name.startswith('META-INF/') and not name.startswith('META-INF/services/')
                                                  and not name.endswith('.kotlin_module')):
                            continue
                        target = os.path.join(classes, name)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as f:
                            f.write(z.read(name))


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
COMMENT = re.compile(r'<!--.*?-->', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_ATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
ID_REF = re.compile(r'@id/([A-Za-z0-9_.]+)')


def expand_macros(text, macros):
    return MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_values(text, macros):
    text = COMMENT.sub('', text)
    text = MACRO.sub('', text)
    text = expand_macros(text, macros)
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = PERCENT_DIMEN.sub(r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen, body = set(), m.group(2)

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return '<attr name="%s"/>' % name
        return m.group(1) + ANDROID_ATTR.sub(attr, body) + m.group(3)
    return STYLEABLE.sub(styleable, text)


def copy_library_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        for path in glob.glob(os.path.join(src, folder, '*')):
            target = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if folder.startswith('values') and path.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(target, 'w', encoding='utf-8') as f:
                    f.write(rewrite_values(text, macros))
            elif path.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(target, 'w', encoding='utf-8') as f:
                    f.write(expand_macros(text, macros))
            else:
                shutil.copyfile(path, target)


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'\bpackage="([^"]+)"', f.read())
    return m.group(1) if m else None


def lstar_apk(work):
    """A tiny framework overlay that declares android:lStar (API 31), which aapt's API 29 framework lacks."""
    res = os.path.join(work, 'lstar', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    with open(os.path.join(work, 'lstar', 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(res, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(work, 'lstar.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'lstar', 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'lstar', 'res'), '-F', apk], check=True)
    return apk


# Type bytes of the hand-written id holders (0x7fTTEEEE); a pinned resource keeps its holder's id. The holders
# give attr 0x04, but aapt v1 insists that attr is the first type (0x01), so attrs are not pinned.
TYPE_BYTES = {'animator': 0x02, 'array': 0x03, 'bool': 0x05, 'color': 0x06, 'dimen': 0x07,
              'drawable': 0x08, 'font': 0x09, 'id': 0x0a, 'integer': 0x0b, 'layout': 0x0d, 'menu': 0x0f,
              'navigation': 0x11, 'plurals': 0x12, 'raw': 0x13, 'string': 0x14, 'style': 0x15, 'xml': 0x17}
HOLDER_FIELD = re.compile(r'public\s+static\s+(?:final\s+)?int\s+([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
VALUE_TAG = re.compile(r'<(string-array|integer-array|string|color|dimen|bool|integer|style|plurals|attr|array|item)\b([^>]*)>')
VALUE_TYPES = {'string-array': 'array', 'integer-array': 'array'}


def holder_ids(java_dir):
    """(type byte, R field name) -> id, from every hand-written holder of 0x7f ids in the sources."""
    ids = {}
    for path in glob.glob(os.path.join(java_dir, '**', '*.java'), recursive=True):
        with open(path, encoding='utf-8', errors='replace') as f:
            for name, value in HOLDER_FIELD.findall(f.read()):
                value = int(value, 0)
                if 0x7f000000 <= value <= 0x7fffffff:
                    ids[((value >> 16) & 0xff, name)] = value
    return ids


def defined_resources(res_dirs):
    """Every (type, name) that the res trees define."""
    found = set()
    for d in res_dirs:
        for folder in os.listdir(d):
            kind = folder.split('-')[0]
            for path in glob.glob(os.path.join(d, folder, '*')):
                if os.path.basename(path) == 'public.xml':
                    continue
                if kind != 'values':
                    found.add((kind, os.path.basename(path).split('.')[0]))
                if path.endswith('.xml'):
                    with open(path, encoding='utf-8', errors='replace') as f:
                        text = COMMENT.sub('', f.read())
                    found.update(('id', i) for i in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
                    if kind == 'values':
                        for tag, attrs in VALUE_TAG.findall(text):
                            name = re.search(r'\bname="([^"]+)"', attrs)
                            if not name or name.group(1).startswith('android:'):
                                continue
                            kind_attr = re.search(r'\btype="([^"]+)"', attrs)
                            if tag == 'item' and not kind_attr:
                                continue
                            found.add((kind_attr.group(1) if tag == 'item' and kind_attr else VALUE_TYPES.get(tag, tag),
                                       name.group(1)))
    return found


def public_xml(java_dir, res_dirs):
    ids = holder_ids(java_dir)
    pins, defined = [], sorted(defined_resources(res_dirs))
    for kind, name in defined:
        value = ids.get((TYPE_BYTES.get(kind, -1), name.replace('.', '_')))
        if value is not None:
            pins.append((value, kind, name))
    # aapt v1 numbers the types that have no pin in the order it meets them, which can take a byte that
    # a pinned type has. So each type gets one pin: types the holders know after their highest entry,
    # the others on bytes that no holder uses.
    free = [b for b in range(2, 0x100) if b not in TYPE_BYTES.values()]
    for kind in sorted(set(k for k, _ in defined) - set(k for _, k, _ in pins) - {'attr'}):
        byte = TYPE_BYTES.get(kind) or free.pop(0)
        entry = max([v & 0xffff for (b, _), v in ids.items() if b == byte], default=-1) + 1
        pins.append((0x7f000000 | byte << 16 | entry, kind, min(n for k, n in defined if k == kind)))
    return ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by build/android.py pins: each resource that the app or a '
            'library defines\n     keeps the id that the hand-written holders in src/main/java give it. -->\n<resources>\n%s</resources>\n'
            % ''.join('    <public type="%s" name="%s" id="0x%08x"/>\n' % (k, n, v) for v, k, n in sorted(pins)))


def resources(app_dir, aar_dir, out, write_pins=False):
    work = os.path.join(out, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    app_res = os.path.join(app_dir, 'src', 'main', 'res')
    manifest = os.path.join(app_dir, 'src', 'main', 'AndroidManifest.xml')
    libraries = sorted(d for d in glob.glob(os.path.join(aar_dir, '*')) if os.path.isdir(d))
    macros = {}
    for lib in libraries:
        for path in glob.glob(os.path.join(lib, 'res', 'values*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                for name, value in MACRO.findall(COMMENT.sub('', f.read())):
                    macros[name] = value.strip()
    for _ in range(3):
        for name, value in list(macros.items()):
            if value.startswith('@macro/'):
                macros[name] = macros.get(value[7:], value)
    res_dirs, packages = [], []
    for lib in libraries:
        package = manifest_package(os.path.join(lib, 'AndroidManifest.xml'))
        src = os.path.join(lib, 'res')
        if package and package not in packages:
            packages.append(package)
        if os.path.isdir(src) and os.listdir(src):
            dest = os.path.join(work, 'lib', os.path.basename(lib))
            copy_library_res(src, dest, macros)
            res_dirs.append(dest)
    # ids that a layout or values file names with @id/, maybe before an @+id/ declares them
    referenced = set()
    for d in [app_res] + res_dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            with open(path, encoding='utf-8', errors='replace') as f:
                text = f.read()
            referenced.update(ID_REF.findall(text))
    pins = public_xml(os.path.join(app_dir, 'src', 'main', 'java'), [app_res] + res_dirs)
    # aapt v1 takes a pinned id only when a values file defines it
    referenced.update(re.findall(r'<public type="id" name="([^"]+)"', pins))
    ids = os.path.join(work, 'ids', 'values')
    os.makedirs(ids)
    with open(os.path.join(ids, 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % i for i in sorted(referenced)))
    public = os.path.join(app_res, 'values', 'public.xml')
    if write_pins:
        with open(public, 'w', encoding='utf-8') as f:
            f.write(pins)
        return
    if not os.path.exists(public) or open(public, encoding='utf-8').read() != pins:
        sys.exit('src/main/res/values/public.xml is not up to date: run python3 build/android.py pins')
    gen = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_package = manifest_package(manifest)
    extra = [p for p in packages + R_PACKAGES if p != app_package]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    cmd += ['-S', os.path.dirname(ids)]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-I', lstar_apk(work), '--extra-packages', ':'.join(dict.fromkeys(extra)),
            '-J', gen, '-F', os.path.join(out, 'resources.ap_')]
    assets = os.path.join(app_dir, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    # aapt warns once per use of the lStar overlay; the rest of what it says is worth showing
    sys.stderr.write(''.join(l + '\n' for l in (run.stdout + run.stderr).splitlines()
                             if l.strip() and 'ResourceType W' not in l))
    if run.returncode:
        sys.exit(run.returncode)


# R packages that the app's own code imports besides its manifest package
R_PACKAGES = []

if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(*sys.argv[2:5])
    else:
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'r-packages.txt')) as f:
            R_PACKAGES = f.read().split()
        if sys.argv[1] == 'resources':
            resources(*sys.argv[2:5])
        elif sys.argv[1] == 'pins':
            root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
            resources(root, os.path.join(root, 'libs', 'target', 'aar'), os.path.join(root, 'app', 'target'), True)
