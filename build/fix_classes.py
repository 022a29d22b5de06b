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
    out, i = bytearray(), 0
    while True:
        j = data.find(BAD, i)
        if j < 0:
            break
        # the Utf8 constant that holds it: tag 1, u2 length, bytes
        start = data.rfind(b'\x01', 0, j)
        while struct.unpack('>H', data[start + 1:start + 3])[0] < j + len(BAD) - start - 3:
            start = data.rfind(b'\x01', 0, start)
        length = struct.unpack('>H', data[start + 1:start + 3])[0]
        text = data[start + 3:start + 3 + length].replace(BAD, GOOD)
        out += data[i:start] + b'\x01' + struct.pack('>H', len(text)) + text
        i = start + 3 + length
    path.write_bytes(bytes(out + data[i:]))
