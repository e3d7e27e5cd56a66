#!/usr/bin/env python3
"""Rewrites, in the build's unpacked copies of the AARs' res/, the few constructs that Debian's aapt (1) can't read:
<id name=".."/> tags, percentage dimens, aapt2 <macro>s (inlined where they are used), a format on an android: attr inside a
declare-styleable, an @id that a layout uses before declaring it, and android:lStar and the folders for API 30 and later, which API 29's framework-res lacks (see BUILD-NOTES). Idempotent."""
import os, re, shutil, sys

root = sys.argv[1]
# resource folders for API 30 and later name framework resources that API 29's framework-res lacks
for d, subdirs, _ in os.walk(root):
    if os.path.basename(d) == 'res':
        for s in subdirs:
            if any(int(v) >= 30 for v in re.findall(r'-v(\d+)(?:-|$)', s)):
                shutil.rmtree(os.path.join(d, s))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml') and '/res/' in os.path.join(d, f)]
macros = {}
for f in files:
    if '/values' in f:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()

def inline(m):
    value = macros[m.group(1)]
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    return value

for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', inline, new)
    new = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if '/layout' in f:  # an id used before the line that declares it
        new = new.replace('"@id/', '"@+id/')
    new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
