"""Compose's value class SessionMutex leaves a field signature that names a type variable T
that no class declares (AndroidComposeView.textInputSessionMutex); javac refuses such a class
file. Rewrites that type argument to a wildcard in the unpacked class files under argv[1]."""
import pathlib
import struct
import sys

BAD, GOOD = b'SessionMutex$Session<TT;>', b'SessionMutex$Session<*>'

for path in pathlib.Path(sys.argv[1]).rglob('*.class'):
    data = path.read_bytes()
    if BAD not in data:
        continue
    # walk the constant pool: a backward search for the Utf8 tag can stop on a length byte
    out, i, n, pos = bytearray(), 0, struct.unpack('>H', data[8:10])[0], 10
    k = 1
    while k < n:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            if BAD in text:
                text = text.replace(BAD, GOOD)
                out += data[i:pos] + b'\x01' + struct.pack('>H', len(text)) + text
                i = pos + 3 + length
            pos += 3 + length
        else:
            pos += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 15: 4, 16: 3, 19: 3, 20: 3}.get(tag, 5)
        k += 2 if tag in (5, 6) else 1
    path.write_bytes(bytes(out + data[i:]))
