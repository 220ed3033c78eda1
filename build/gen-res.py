#!/usr/bin/env python3
"""Writes the plainest working form of each resource the code names and src/main/res lacks.
Run by hand when files come into the build (its output is committed); it never overwrites a file.
 - layouts: from the view bindings (root type, each looked-up id with its type, <merge> for the
   two-argument inflate, <include> for a nested binding); other layouts: the ids their users look up
 - values: strings (text from the name), colours (hex from the name, else one of a few readable ones),
   dimens, integers, styles, declare-styleable (format from the TypedArray getter used), anims
 - drawables / mipmaps named in code: a small solid PNG each; raw: a short tone (WAV)
usage: build/gen-res.py   (from the project root)
"""
import os, re, struct, zlib, hashlib, math, wave
from collections import OrderedDict

SRC, RES = 'src/main/java', 'src/main/res'
files = []
for root, _, names in os.walk(SRC):
    files += [os.path.join(root, n) for n in names if n.endswith(('.java', '.kt'))]
text = {f: open(f, encoding='utf-8').read() for f in files}

def imports(t):
    m = {}
    for full in re.findall(r'^import\s+([\w.]+)', t, re.M):
        m[full.rsplit('.', 1)[-1]] = full
    return m

FRAMEWORK = {'View': 'View', 'ViewStub': 'ViewStub', 'SurfaceView': 'SurfaceView', 'TextureView': 'TextureView',
             'WebView': 'WebView'}
def qual(typ, imp, pkg):
    typ = typ.split('<')[0]
    if typ in FRAMEWORK: return FRAMEWORK[typ]
    full = imp.get(typ)
    if full is None:
        if (typ + '.java') or True:
            cand = os.path.join(SRC, pkg.replace('.', '/'), typ)
            if os.path.exists(cand + '.java') or os.path.exists(cand + '.kt'):
                return pkg + '.' + typ
        return typ
    if full.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
        return typ
    return full

GROUPS = ('Layout', 'Group', 'ScrollView', 'RecyclerView', 'ViewPager', 'Drawer', 'Toolbar', 'CardView', 'RadioGroup',
          'Menu', 'View')
layouts = OrderedDict()   # name -> {'root': type, 'merge': bool, 'ids': OrderedDict(id -> type|('include', layout))}

def layout(name):
    return layouts.setdefault(name, {'root': None, 'merge': False, 'ids': OrderedDict()})

binding_layout = {}
for f, t in text.items():
    if not re.search(r'implements\s+(ViewBinding|c_2)\b', t):
        continue
    m = re.search(r'R\.layout\.(\w+)', t)
    if not m:
        continue
    name = m.group(1)
    binding_layout[os.path.basename(f).rsplit('.', 1)[0]] = name
for f, t in text.items():
    if not re.search(r'implements\s+(ViewBinding|c_2)\b', t):
        continue
    m = re.search(r'R\.layout\.(\w+)', t)
    if not m:
        continue
    name = m.group(1)
    imp = imports(t)
    pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
    L = layout(name)
    if re.search(r'inflate\(R\.layout\.\w+,\s*parent\)', t):
        L['merge'] = True
    r = re.search(r'private\s+final\s+(\w+)\s+rootView', t)
    if r and not L['root']:
        L['root'] = qual(r.group(1), imp, pkg)
    body = t[t.find(' bind('):] if ' bind(' in t else t
    for idname, typ in re.findall(r'id\s*=\s*R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*([\w.<>]+)\s+\w+\s*=', body):
        q = qual(typ, imp, pkg)
        if q == 'View':
            # a nested binding: View x = findViewById(id); ... XBinding.bind(x)
            nb = re.search(r'R\.id\.' + idname + r';.*?(\w+Binding)\.bind\(', body, re.S)
            if nb and nb.group(1) in binding_layout and body.find(nb.group(0)) < body.find('R.id.', body.find('R.id.' + idname) + 5) + 10 ** 9:
                seg = body[body.find('R.id.' + idname + ';'):]
                seg = seg[:seg.find('id = R.id.', 5)] if seg.find('id = R.id.', 5) > 0 else seg
                mm = re.search(r'(\w+Binding)\.bind\(', seg)
                if mm and mm.group(1) in binding_layout:
                    q = ('include', binding_layout[mm.group(1)])
        old = L['ids'].get(idname)
        if old is None or old == 'View':
            L['ids'][idname] = q
    # the root itself may carry an id: "X x = (X) rootView;" right after "id = ..." is not looked up
    for rid in re.findall(r'R\.id\.(\w+)', body):
        if rid not in L['ids']:
            L['ids'][rid] = 'View'

# layouts named elsewhere (setContentView, adapters): the ids their users look up
for f, t in text.items():
    for name in set(re.findall(r'R\.layout\.(\w+)', t)):
        if name in layouts:
            continue
        L = layout(name)
        imp = imports(t)
        pkg = re.search(r'^package\s+([\w.]+)', t, re.M)
        pkg = pkg.group(1) if pkg else ''
        for typ, rid in re.findall(r'findViewById<([\w.]+)>\(\s*R\.id\.(\w+)', t) + \
                [(b, a) for a, b in re.findall(r'R\.id\.(\w+)\)\s*as\??\s*([\w.]+)', t)] + \
                re.findall(r'\((\w+)\)\s*\w*\.?findViewById\(\s*R\.id\.(\w+)', t):
            L['ids'].setdefault(rid, qual(typ, imp, pkg))
        for rid in re.findall(r'R\.id\.(\w+)', t):
            L['ids'].setdefault(rid, 'View')

def is_group(q):
    s = q.rsplit('.', 1)[-1]
    return s.endswith(('Layout', 'Group', 'ScrollView', 'Drawer', 'Toolbar', 'CardView', 'ViewPager', 'ViewPagerFixed'))

def view_xml(q, rid, indent):
    pad = ' ' * indent
    if isinstance(q, tuple):
        return f'{pad}<include layout="@layout/{q[1]}" android:id="@+id/{rid}" />\n'
    extra = ''
    if q.endswith('Button') or re.search(r'(?i)btn|button', rid):
        # a button gets a word: the last part of its id (the code sets the texts of other views)
        word = re.sub(r'(?i)btn|button|tv|iv', ' ', re.sub(r'([a-z])([A-Z])', r'\1 \2', rid)).replace('_', ' ').split()
        extra = f' android:text="{(word or [rid])[-1].lower()}"'
    return (f'{pad}<{q} android:id="@+id/{rid}" android:layout_width="wrap_content"'
            f' android:layout_height="wrap_content"{extra} />\n')

os.makedirs(RES + '/layout', exist_ok=True)
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
written = 0
for name, L in layouts.items():
    path = f'{RES}/layout/{name}.xml'
    if os.path.exists(path):
        continue
    ids = list(L['ids'].items())
    root = L['root'] or 'LinearLayout'
    out = '<?xml version="1.0" encoding="utf-8"?>\n'
    if L['merge']:
        out += f'<merge {NS}>\n' + ''.join(view_xml(q, i, 4) for i, q in ids) + '</merge>\n'
    else:
        root_id = next((i for i, q in ids if q == root), None)
        if root == 'View' or not (is_group(root) or root.endswith('Layout')):
            if ids and not root_id and is_group(root) is False and root in ('View',):
                root = 'LinearLayout'
        kids = [(i, q) for i, q in ids if i != root_id]
        idattr = f' android:id="@+id/{root_id}"' if root_id else ''
        orient = ' android:orientation="vertical"' if root.endswith('LinearLayout') else ''
        if kids and not (is_group(root) or root.endswith('Layout') or root == 'LinearLayout'):
            root = 'LinearLayout'; orient = ' android:orientation="vertical"'
        out += (f'<{root} {NS}{idattr} android:layout_width="match_parent" android:layout_height="wrap_content"{orient}>\n'
                + ''.join(view_xml(q, i, 4) for i, q in kids) + f'</{root}>\n')
    open(path, 'w', encoding='utf-8').write(out)
    written += 1

# values
def used(kind):
    s = set()
    for t in text.values():
        s |= set(re.findall(r'\bR\.' + kind + r'\.(\w+)', t))
    for root, _, names in os.walk(RES):
        for n in names:
            if n.endswith('.xml'):
                s |= set(re.findall(r'@' + kind + r'/(\w+)', open(os.path.join(root, n), encoding='utf-8').read()))
    return sorted(s)

def defined(kind):
    s = set()
    d = RES + '/values'
    if os.path.isdir(d):
        for n in os.listdir(d):
            s |= set(re.findall(r'<(?:' + kind + r'|item type="' + kind + r'"|declare-styleable)[^>]*name="(\w+)"',
                                open(os.path.join(d, n), encoding='utf-8').read()))
    return s

PALETTE = ['#FF2E7D32', '#FF1565C0', '#FFC62828', '#FF6A1B9A', '#FFEF6C00', '#FF00838F', '#FF4E342E', '#FF37474F']
def colour(name):
    m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', name)
    if m: return '#' + m.group(1).upper()
    for k, v in (('white', '#FFFFFFFF'), ('black', '#FF000000'), ('transparent', '#00000000'), ('red', '#FFE53935'),
                 ('gray', '#FF9E9E9E'), ('grey', '#FF9E9E9E'), ('main', '#FFFF6D00'), ('theme', '#FFFF6D00')):
        if k in name.lower(): return v
    return PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)]

def values_file(fn, kind, items):
    if not items: return
    path = f'{RES}/values/{fn}'
    os.makedirs(RES + '/values', exist_ok=True)
    body = open(path, encoding='utf-8').read().rsplit('</resources>', 1)[0] if os.path.exists(path) else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    body += ''.join(items) + '</resources>\n'
    open(path, 'w', encoding='utf-8').write(body)

have = {k: defined(k) for k in ('string', 'color', 'dimen', 'integer', 'style', 'attr')}
values_file('strings.xml', 'string', [f'    <string name="{n}">{n.replace("_", " ")}</string>\n'
                                      for n in used('string') if n not in have['string']])
values_file('colors.xml', 'color', [f'    <color name="{n}">{colour(n)}</color>\n'
                                    for n in used('color') if n not in have['color']])
def dimen(n):
    m = re.search(r'(\d+)(?:_?(dp|sp|px))?$', n)
    return f'{m.group(1)}{m.group(2) or "dp"}' if m else '8dp'
values_file('dimens.xml', 'dimen', [f'    <dimen name="{n}">{dimen(n)}</dimen>\n' for n in used('dimen') if n not in have['dimen']])
def integer(n):
    return (re.findall(r'\d+', n) or ['0'])[-1]
values_file('integers.xml', 'integer', [f'    <integer name="{n}">{integer(n)}</integer>\n'
                                         for n in used('integer') if n not in have['integer']])
def style(n):
    parent = 'Theme.AppCompat.Light.Dialog' if 'ialog' in n or 'Pop' in n else 'Theme.AppCompat.Light.NoActionBar'
    if 'nim' in n: return f'    <style name="{n}">\n        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>\n        <item name="android:windowExitAnimation">@android:anim/fade_out</item>\n    </style>\n'
    return f'    <style name="{n}" parent="{parent}">\n        <item name="android:windowBackground">@android:color/transparent</item>\n    </style>\n' if 'ialog' in n else f'    <style name="{n}" parent="{parent}" />\n'
values_file('styles.xml', 'style', [style(n.replace('_', '.')) for n in used('style') if n.replace('_', '.') not in have['style'] and n not in have['style']])

# declare-styleable from R.styleable.Name_attr and the getter that reads it
GETTER = {'getString': 'string', 'getText': 'string', 'getColor': 'color|reference', 'getColorStateList': 'color|reference',
          'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension',
          'getBoolean': 'boolean', 'getInt': 'integer', 'getInteger': 'integer', 'getFloat': 'float',
          'getResourceId': 'reference', 'getDrawable': 'reference', 'getLayoutDimension': 'dimension'}
styleables = OrderedDict()
for t in text.values():
    for sname in re.findall(r'obtainStyledAttributes\([^()]*?R\.styleable\.(\w+)', t) + \
            re.findall(r'R\.styleable\.([A-Za-z0-9]+)\b', t):
        styleables.setdefault(sname, OrderedDict())
    for getter, full in re.findall(r'\.(\w+)\(\s*R\.styleable\.(\w+)', t):
        for sname in sorted(styleables, key=len, reverse=True):
            if full.startswith(sname + '_'):
                styleables[sname][full[len(sname) + 1:]] = GETTER.get(getter, 'string|reference')
                break
    for full in re.findall(r'R\.styleable\.(\w+_\w+)', t):
        for sname in sorted(styleables, key=len, reverse=True):
            if full.startswith(sname + '_'):
                styleables[sname].setdefault(full[len(sname) + 1:], 'string|reference')
                break
have_attrs = have['attr']
lib_attrs = set()   # attrs the libraries define already (run after a build has unpacked target/aar)
for root, _, names in os.walk('target/aar'):
    for n in names:
        if n.endswith('.xml') and '/values' in root:
            lib_attrs |= set(re.findall(r'<attr\s+(?:format="[^"]*"\s+)?name="(\w+)"', open(os.path.join(root, n), encoding='utf-8').read()))
items = []
for sname, attrs in styleables.items():
    if sname in defined('declare-styleable'): continue
    items.append(f'    <declare-styleable name="{sname}">\n' + ''.join(
        (f'        <attr name="{a}" />\n' if a in lib_attrs else f'        <attr name="{a}" format="{fmt}" />\n')
        for a, fmt in attrs.items()) + '    </declare-styleable>\n')
values_file('attrs.xml', 'declare-styleable', items)

# anims
for n in used('anim'):
    p = f'{RES}/anim/{n}.xml'
    if not os.path.exists(p):
        os.makedirs(RES + '/anim', exist_ok=True)
        dy = ('100%', '0') if 'in' in n else ('0', '-100%')
        open(p, 'w').write(f'<?xml version="1.0" encoding="utf-8"?>\n<translate {NS} android:duration="300"'
                           f' android:fromYDelta="{dy[0]}" android:toYDelta="{dy[1]}" />\n')

# drawables / mipmaps: a small solid PNG each
def png(path, rgb, size=24):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
                           + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
for kind in ('drawable', 'mipmap'):
    for n in used(kind):
        d = f'{RES}/{kind}'
        if any(os.path.exists(f'{d}/{n}.{e}') for e in ('png', 'xml', 'jpg', 'webp', '9.png')):
            continue
        os.makedirs(d, exist_ok=True)
        c = colour(n)
        png(f'{d}/{n}.png', (int(c[3:5], 16), int(c[5:7], 16), int(c[7:9], 16)))

# raw: a short tone each (sounds the code plays)
for i, n in enumerate(used('raw')):
    d = f'{RES}/raw'
    if any(f.startswith(n + '.') for f in (os.listdir(d) if os.path.isdir(d) else [])):
        continue
    os.makedirs(d, exist_ok=True)
    w = wave.open(f'{d}/{n}.wav', 'wb'); w.setnchannels(1); w.setsampwidth(2); w.setframerate(22050)
    hz = 440 + 40 * (i % 12)
    w.writeframes(b''.join(struct.pack('<h', int(12000 * math.sin(2 * math.pi * hz * k / 22050) * (1 - k / 2205)))
                           for k in range(2205)))
    w.close()
# ids named in code and laid out nowhere
laid = set()
for root, _, names in os.walk(RES):
    for n in names:
        if n.endswith('.xml'):
            laid |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(root, n), encoding='utf-8').read()))
have_ids = set()
if os.path.exists(RES + '/values/ids.xml'):
    have_ids = set(re.findall(r'name="(\w+)"', open(RES + '/values/ids.xml').read()))
values_file('ids.xml', 'id', [f'    <item type="id" name="{n}" />\n' for n in used('id') if n not in laid and n not in have_ids])
for n in used('attr'):
    if n not in have['attr']:
        values_file('attrs.xml', 'attr', [f'    <attr name="{n}" format="reference" />\n'])
print(f'gen-res: {written} layouts written, {len(layouts)} named')
