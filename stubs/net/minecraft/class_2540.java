// Stand-in of the game's PacketByteBuf over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
	final ByteBuf buf;

	public class_2540(ByteBuf buf) { this.buf = buf; }
	public class_2540 method_10814(String text) { byte[] bytes = text.getBytes(StandardCharsets.UTF_8); int n = bytes.length; for (; (n & ~0x7F) != 0; n >>>= 7) buf.writeByte(n & 0x7F | 0x80); buf.writeByte(n); buf.writeBytes(bytes); return this; }
	/** Refuses a string over max characters. */
	public String method_10800(int max) {
		// The length prefix is read here without the game's five-byte limit on a VarInt.
		int n = 0; for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) { b = buf.readByte(); n |= (b & 0x7F) << shift; }
		if (n < 0 || n > max * 3) throw new IllegalArgumentException("string of " + n + " bytes exceeds " + max + " characters");
		String text = buf.readCharSequence(n, StandardCharsets.UTF_8).toString();
		if (text.length() > max) throw new IllegalArgumentException("string of " + text.length() + " characters exceeds " + max);
		return text;
	}
	public class_2540 writeBoolean(boolean value) { buf.writeBoolean(value); return this; }
	public boolean readBoolean() { return buf.readBoolean(); }
	public int readableBytes() { return buf.readableBytes(); }
}
