"""Rewrites a library's res/ in place so that Debian's aapt (API 29, aapt1) reads it: drops the
folders for API 30 and later and the android:lStar attribute (API 31), refers to ids as @+id, writes <id> as <item type="id">, inlines <macro> values and
drops attributes listed twice in one declare-styleable
or given a format where the platform declares them."""
import os
import re
import shutil
import sys

MACRO = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix(text, macros):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)

    def dedupe(match):
        seen = set()
        lines = []
        for line in match.group(0).split('\n'):
            m = re.search(r'<attr name="([^"]+)"', line)
            if m and '/>' in line:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def main(res):
    for d in os.listdir(res):
        if re.search(r'-v(3\d)\b', d):
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for path in files:
        with open(path, encoding='utf-8') as f:
            for name, value in MACRO.findall(f.read()):
                macros[name] = value.strip()
    for path in files:
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = fix(text, macros)
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)


if __name__ == '__main__':
    main(sys.argv[1])
