/*
 * Builds a fixed-layout record header and writes it to a stream. The header is one type byte, then
 * x, y, width and height written as shorts through StreamUtil, then one packed flags byte. Within
 * that byte, mode occupies bits 0 to 2 and level bits 3 to 4. The active, locked and hidden flags
 * occupy bits 5, 6 and 7.
 */
package telvozo;

import java.io.IOException;
import java.io.OutputStream;

class PackedHeader {

    public byte type;
    public short x;
    public short y;
    public short width;
    public short height;
    private byte flags;

    public PackedHeader(short rgnWidth, short rgnHeight, char type) {
        // The char is narrowed to its low 8 bits, so only values 0 to 255 survive unchanged.
        this.type = (byte) type;
        this.x = 0;
        this.y = 0;
        this.width = rgnWidth;
        this.height = rgnHeight;
        setMode((byte) 0);
        setLevel((byte) 0);
        setActive((byte) 0);
        setLocked((byte) 0);
        setHidden((byte) 0);
    }

    /**
     * Field order here fixes the byte layout of the header.
     */
    public void writeTo(OutputStream out) throws IOException {
        out.write(type);
        StreamUtil.writeShort(out, x);
        StreamUtil.writeShort(out, y);
        StreamUtil.writeShort(out, width);
        StreamUtil.writeShort(out, height);
        out.write(flags);
    }

    // each setter ORs its value into its own bit range of flags
    public void setMode(byte mode) {
        // Setters only OR bits in, so a bit once set stays set. For example, setMode(2) followed
        // by setMode(5) leaves mode 7.
        flags |= (mode & 0x7);
    }

    public void setLevel(byte level) {
        // The level is masked to 0 to 3 before shifting, so setLevel(5) stores 1 in bits 3 to 4.
        flags |= ((level & 0x3) << 3);
    }

    public void setActive(byte isActive) {
        flags |= ((isActive & 0x1) << 5);
    }

    public void setLocked(byte isLocked) {
        flags |= ((isLocked & 0x1) << 6);
    }

    public void setHidden(byte isHidden) {
        flags |= ((isHidden & 0x1) << 7);
    }
}
