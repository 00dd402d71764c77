// Stand-in for Minecraft's FriendlyByteBuf: written, then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 256 bytes, whereas Minecraft's buffer grows as it is written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int read;

    public void writeInt(int value) { bytes.putInt(value); }
    public int readInt() { read += 4; return bytes.getInt(read - 4); }
}
