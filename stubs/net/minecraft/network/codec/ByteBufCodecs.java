// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> {
        int i = v;
        while ((i & ~0x7F) != 0) {
            buf.writeByte(i & 0x7F | 0x80);
            i >>>= 7;
        }
        buf.writeByte(i);
    }, buf -> {
        int v = 0;
        for (int n = 0; n < 35; n += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << n;
            if ((b & 0x80) == 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    });

    StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of((buf, v) -> {
        VAR_INT.encode(buf, v.length);
        buf.writeBytes(v);
    }, buf -> {
        int n = VAR_INT.decode(buf);
        if (n < 0 || n > buf.readableBytes()) throw new IllegalStateException("Bad array size " + n);
        byte[] b = new byte[n];
        buf.readBytes(b);
        return b;
    });

    /**
     * There is no length limit here, while Minecraft's STRING_UTF8 rejects strings over 32767
     * characters.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, v) -> BYTE_ARRAY.encode(buf, v.getBytes(StandardCharsets.UTF_8)), buf -> new String(BYTE_ARRAY.decode(buf), StandardCharsets.UTF_8));
}
