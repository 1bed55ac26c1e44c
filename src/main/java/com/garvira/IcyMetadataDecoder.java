/*
 * Turns a metadata byte buffer into one StreamInfoEntry that holds a title, a URL and a copy of
 * the raw bytes. The bytes are decoded as UTF-8, or as ISO-8859-1 if UTF-8 fails. The text is then
 * scanned with METADATA_PATTERN for key/value pairs whose lowercased key is streamtitle or
 * streamurl. If neither charset decodes, the entry still carries the bytes, with a null title and
 * URL.
 */
package com.garvira;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends MetadataDecoderBase {
    public static final Pattern METADATA_PATTERN = Pattern.compile("", 32);
    /**
     * Both decoders live on the instance and are reset after every attempt, so each call starts
     * them fresh.
     */
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override // com.garvira.MetadataDecoderBase
    public final MetadataBundle decodeBuffer(DecoderInput input, ByteBuffer byteBuffer) {
        CharsetDecoder charsetDecoder = this.utf8Decoder;
        CharsetDecoder charsetDecoder2 = this.latin1Decoder;
        int i = 0;
        String str;
        // Try UTF-8 first, then fall back to ISO-8859-1
        try {
            str = charsetDecoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException unused) {
            charsetDecoder.reset();
            ((Buffer) byteBuffer).rewind();
            try {
                str = charsetDecoder2.decode(byteBuffer).toString();
            } catch (CharacterCodingException unused2) {
                str = null;
            } finally {
                charsetDecoder2.reset();
                ((Buffer) byteBuffer).rewind();
            }
        } finally {
            // This outer reset and rewind runs whatever happened above, so the copy below always
            // reads the buffer from its start.
            charsetDecoder.reset();
            ((Buffer) byteBuffer).rewind();
        }
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        if (str == null) {
            return new MetadataBundle(new MetadataEntry[]{new StreamInfoEntry(null, null, bArr)});
        }
        Matcher matcher = METADATA_PATTERN.matcher(str);
        String str2 = null;
        String str3 = null;
        // Each search resumes where the previous match ended. If a key repeats, its last value
        // wins, and any other key is ignored.
        while (matcher.find(i)) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            if (group != null) {
                String key = StringHelpers.lowercase(group);
                if (key.equals("streamurl")) {
                    str3 = group2;
                } else if (key.equals("streamtitle")) {
                    str2 = group2;
                }
            }
            i = matcher.end();
        }
        return new MetadataBundle(new MetadataEntry[]{new StreamInfoEntry(str2, str3, bArr)});
    }
}
