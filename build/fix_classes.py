"""Compose's value class SessionMutex leaves a field signature that names a type variable T
that no class declares (AndroidComposeView.textInputSessionMutex); javac refuses such a class
file. Rewrites that type argument to a wildcard in the field signatures of the unpacked class
files under argv[1]: only Utf8 constants that hold a whole signature are touched."""
import pathlib
import struct
import sys

BAD, GOOD = b'SessionMutex$Session<TT;>', b'SessionMutex$Session<*>'
# bytes after the tag of each constant pool entry, other than Utf8 (1); Long and Double take two slots
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
         18: 4, 19: 2, 20: 2}


def fix(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            if BAD in text and text.startswith(b'L') and text.endswith(b';'):
                text = text.replace(BAD, GOOD)
            out += b'\x01' + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


for path in pathlib.Path(sys.argv[1]).rglob('*.class'):
    data = path.read_bytes()
    if BAD in data:
        path.write_bytes(fix(data))
