#!/usr/bin/env python3
"""Makes the stub server's media (stubs/server/media), written for this project: a short silent MP3
(MPEG-2 layer III, 8 kbit/s, mono) and its two encrypted copies the player's data sources read:
  sample.mp3      plain
  sample_aes.mp3  AES-CTR over [10485760, end - 10485760) (as AesCtrDataSource), then the AES marker
  sample_ytv.mp3  a YTVA1 container (as EncryptedDataSource): head and tail left plain, segments in
                  AES-256-CTR or ChaCha20, then the HMAC-checked footer and its length
The keys are the test values in stubs/settings.properties. Needs python3 with 'cryptography'.
Run: python3 stubs/media.py"""
import hashlib, hmac, os, struct
from cryptography.hazmat.primitives.ciphers import Cipher, algorithms, modes

STUBS = os.path.dirname(os.path.abspath(__file__))


def settings():
    out = {}
    for line in open(os.path.join(STUBS, 'settings.properties'), encoding='utf-8'):
        line = line.strip()
        if not line or line.startswith('#'):
            continue
        i = 0
        while line[i] != '=' or line[i - 1] == '\\':
            i += 1
        out[line[:i].replace('\\=', '=')] = line[i + 1:]
    return out


def mp3(seconds=10):
    # Header FF F3 10 C4: MPEG-2, layer III, no CRC, 8 kbit/s, 22050 Hz, mono; 26-byte frames of
    # 576 samples whose side info and data are zero (silence).
    frames = int(seconds * 22050 / 576)
    return (bytes([0xFF, 0xF3, 0x10, 0xC4]) + bytes(22)) * frames


def aes_ecb(key, block):
    return Cipher(algorithms.AES(key), modes.ECB()).encryptor().update(block)


def aes_copy(plain, key, iv, marker, start=10485760, original=10485760):
    data = bytearray(plain)
    end = max(0, len(data) - original)
    for pos in range(start, end):
        block, offset = divmod(pos - start, 16)
        counter = bytearray(iv)
        low = (int.from_bytes(iv[8:16], 'big') + block) % (1 << 64)
        counter[8:16] = low.to_bytes(8, 'big')
        data[pos] ^= aes_ecb(key, bytes(counter))[offset]
    return bytes(data) + marker


def hmac256(key, data):
    return hmac.new(key, data, hashlib.sha256).digest()


def derive(ikm, salt, info):
    return hmac256(hmac256(salt, ikm), info + b'\x01')[:32]


def ytv_copy(plain, key_prefix, signature, head=64, tail=32):
    salt, seed_part = hashlib.sha256(b'salt').digest()[:16], hashlib.sha256(b'seed').digest()[:16]
    master = derive(key_prefix[:16] + seed_part, salt, b'YTVA1-MASTER')
    sched_key, counter, stream = derive(master, salt, b'YTVA1-SCHEDULE'), 0, []

    def next_byte():
        nonlocal counter
        if not stream:
            stream.extend(hmac256(sched_key, struct.pack('<q', counter)))
            counter += 1
        return stream.pop(0)

    data, pos, index = bytearray(plain), head, 0
    while pos < len(plain) - tail:
        size = min([64, 96, 128, 160, 192][next_byte() % 5] * 1024, len(plain) - tail - pos)
        mode = 1 if next_byte() & 1 == 0 else 2
        label = struct.pack('<q', index) + bytes([mode])
        seg_key = hmac256(master, b'KEY|' + label)[:32]
        if mode == 1:
            cipher = Cipher(algorithms.AES(seg_key), modes.CTR(hmac256(master, b'IV|' + label)[:16]))
        else:
            cipher = Cipher(algorithms.ChaCha20(seg_key, bytes(4) + hmac256(master, b'NONCE|' + label)[:12]), None)
        data[pos:pos + size] = cipher.encryptor().update(bytes(data[pos:pos + size]))
        pos, index = pos + size, index + 1
    footer = bytes([1]) + signature + salt + seed_part + struct.pack('<ii', head, tail)
    footer += hmac256(master, b'FOOTER|' + footer)[:16]
    return bytes(data) + footer + struct.pack('<i', len(footer))


def main():
    s = settings()
    key = s['decrypt.YmRraWtyb3hkdmNoYmZjb6xbBDrtSo9BPoBo2xwbwPJAObW9VEakvVYiHi0h0Z1fkzvF8i6MHt5Y4W1K0NQF6A=='].encode()
    iv = s['decrypt.YmRraWtyb3hkdmNoYmZjb7FRByr+SYleJoxi2x4ZxuXroApNFprNmDWvzDIDp3kE'].encode()
    marker = s['decrypt.YmRraWtyb3hkdmNoYmZjb5h2PQvDcal7H6Vd/CUmLBU4V/PbmXw5OOa/auHf0Q=='].encode()
    out = os.path.join(STUBS, 'server', 'media')
    os.makedirs(out, exist_ok=True)
    plain = mp3()
    files = {'sample.mp3': plain, 'sample_aes.mp3': aes_copy(plain, key, iv, marker),
             'sample_ytv.mp3': ytv_copy(plain, bytes.fromhex(s['security.getHalf']), s['security.getSig'].encode())}
    for name, data in files.items():
        with open(os.path.join(out, name), 'wb') as f:
            f.write(data)


if __name__ == '__main__':
    main()
