"""Post-processes the R.java files that aapt wrote: drops their comments, and puts back
android:lStar (16844359, API 31) into ColorStateListItem, the one styleable whose declaration
build/fix_res.py drops for Debian's API 29 aapt, so that androidx.core finds its index."""
import pathlib
import re
import sys

LSTAR = 0x01010647


def fix(text):
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'\n\s*\n', '\n', text)
    m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
    ids.append(LSTAR)
    ids.sort()
    at = ids.index(LSTAR)
    text = text.replace(m.group(0), 'public static final int[] ColorStateListItem = {'
                        + ', '.join('0x%08x' % i for i in ids) + '};')

    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= at else n) + ';'
    text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, text)
    return text.replace('public static final int ColorStateListItem_android_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int ColorStateListItem_android_alpha' % at, 1)


for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    path.write_text(fix(path.read_text()))
