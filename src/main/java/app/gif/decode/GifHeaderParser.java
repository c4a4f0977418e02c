/*
 * Walks a GIF byte stream in a ByteBuffer and fills a GifHeader with screen size, palettes and
 * per-frame metadata, without decoding pixels. parseHeader drives the walk, and the read helpers
 * advance the shared buffer position. When a helper runs out of bytes it sets header.status to 1
 * instead of throwing, so parseHeader checks hasError between steps. Both buffer and header must
 * be assigned before parseHeader is called.
 */
package app.gif.decode;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Scratch space that readBlock fills; 256 bytes fits the largest sub-block, since a size byte
     * is at most 255.
     */
    public final byte[] block;
    public int blockSize;
    public GifHeader header;
    public ByteBuffer buffer;

    public GifHeaderParser() {
        block = new byte[256];
        blockSize = 0;
    }

    public final GifHeader parseHeader() {
        if (buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        // A header that is already in error is returned as is, and nothing more is read.
        if (hasError()) {
            return header;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append((char) readByte());
        }
        // Only the first three of the six signature bytes are checked; the version bytes are read
        // just to pass over them.
        if (!sb.toString().startsWith("GIF")) {
            this.header.status = 1;
        } else {
            // Logical Screen Descriptor
            this.header.width = this.readShort();
            this.header.height = this.readShort();
            int packed = this.readByte();
            this.header.hasGlobalColorTable = (packed & 128) != 0;
            // The low three bits give the table size as 2^(n+1): for packed 0xF2, n is 2 and the
            // table holds 8 colors.
            this.header.globalColorTableSize = (int)Math.pow(2.0D, (double)((packed & 7) + 1));
            this.header.bgColorIndex = this.readByte();
            this.readByte(); // pixel aspect ratio
            if (this.header.hasGlobalColorTable && !this.hasError()) {
                this.header.globalColorTable = this.readColorTable(this.header.globalColorTableSize);
                // bgColorIndex is 0-255 and the table always has 256 slots, so this lookup stays
                // in range; the error check stops it when readColorTable failed and returned null.
                if (!this.hasError()) this.header.bgColor = this.header.globalColorTable[this.header.bgColorIndex];
            }
        }
        if (!this.hasError()) {
            boolean done = false;
            while (!done && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                // Each pass reads one block type byte; the loop ends at the trailer, on any read
                // error, or on an unknown byte.
                int code = this.readByte();
                switch(code) {
                    case 33:
                        code = this.readByte();
                        switch(code) {
                            // A Graphics Control Extension starts a new GifFrame, which the next
                            // image descriptor then fills in.
                            case 249: {
                                // Graphics Control Extension
                                this.header.currentFrame = new GifFrame();
                                this.readByte();
                                int packed = this.readByte();
                                // Bits 2-4 of packed hold the disposal method: packed 0x09 gives
                                // 0x08 >> 2 = 2, with transparent set by bit 0.
                                this.header.currentFrame.disposalMethod = (packed & 28) >> 2;
                                if(this.header.currentFrame.disposalMethod == 0) {
                                    this.header.currentFrame.disposalMethod = 1;
                                }

                                this.header.currentFrame.transparent = (packed & 1) != 0;
                                int delayInHundredthsOfSecond = this.readShort();
                                // Delays below 2 hundredths are raised to 10, so a stored 0
                                // becomes 100 ms, while a stored 5 becomes 50 ms.
                                if(delayInHundredthsOfSecond < 2) {
                                    delayInHundredthsOfSecond = 10;
                                }

                                this.header.currentFrame.delay = delayInHundredthsOfSecond * 10;
                                this.header.currentFrame.transparentIndex = this.readByte();
                                // Consumes the zero terminator that ends the extension.
                                this.readByte();
                                break;
                            }
                            case 254:
                                this.skipBlocks();
                                break;
                            case 255:
                                this.readBlock();
                                StringBuilder app = new StringBuilder();

                                for(int i = 0; i < 11; ++i) {
                                    app.append((char)this.block[i]);
                                }
                                if (app.toString().equals("NETSCAPE2.0")) {
                                    // Reads the extension's sub-blocks until a zero-size block or
                                    // an error.
                                    do {
                                        this.readBlock();
                                        if (this.block[0] == 1) {
                                            byte b1 = this.block[1];
                                            byte b2 = this.block[2];
                                        }
                                    } while(this.blockSize > 0 && !this.hasError());
                                } else {
                                    this.skipBlocks();
                                }
                                break;
                            case 1:
                                this.skipBlocks();
                                break;
                            default:
                                this.skipBlocks();
                        }
                        break;
                    case 44:
                        // A frame is created only when none has been started yet; otherwise the
                        // current one is filled in.
                        if (this.header.currentFrame == null) {
                            this.header.currentFrame = new GifFrame();
                        }
                        this.header.currentFrame.x = this.readShort();
                        this.header.currentFrame.y = this.readShort();
                        this.header.currentFrame.width = this.readShort();
                        this.header.currentFrame.height = this.readShort();
                        int packed = this.readByte();
                        boolean localColorTableFlag = (packed & 128) != 0;
                        int localColorTableSize = (int)Math.pow(2.0D, (double)((packed & 7) + 1));
                        this.header.currentFrame.interlace = (packed & 64) != 0;
                        if (localColorTableFlag) {
                            this.header.currentFrame.localColorTable = this.readColorTable(localColorTableSize);
                        } else {
                            this.header.currentFrame.localColorTable = null;
                        }

                        // Stores the offset of the LZW code-size byte, so the frame's image data
                        // can later be found in the buffer without parsing again.
                        this.header.currentFrame.bufferPosition = this.buffer.position();
                        this.readByte(); //codeSize
                        this.skipBlocks();
                        // A frame is counted and stored only if its data was skipped without
                        // error.
                        if (!this.hasError()) {
                            ++this.header.frameCount;
                            this.header.frames.add(this.header.currentFrame);
                        }
                        break;
                    case 59:
                        done = true;
                        break;
                    default:
                        // Any other byte marks the stream as malformed, which ends the loop.
                        this.header.status = 1;
                }
            }
            if (!this.hasError() && this.header.frameCount < 0) {
                this.header.status = 1;
            }
        }
        return header;
    }


    public final boolean hasError() {
        return this.header.status != 0;
    }

    /**
     * Returns the next byte as an unsigned 0-255 value; on failure it returns 0 and sets status to
     * 1.
     */
    public final int readByte() {
        int curByte = 0;
        try {
            curByte = this.buffer.get() & 255;
        } catch (Exception e) {
            curByte = 0;
            this.header.status = 1;
        }
        return curByte;
    }


    /**
     * Reads next variable length block size.
     */
    public final void readBlock() {
        // A size of 0 leaves block untouched. Otherwise blockSize bytes are copied, and a short
        // buffer sets status to 1, because a bulk get transfers nothing when too few bytes remain.
        this.blockSize = this.readByte();
        int n = 0;
        if (this.blockSize > 0) {
            try {
                while(n < this.blockSize) {
                    int count = this.blockSize - n;
                    this.buffer.get(this.block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                this.header.status = 1;
            }

        }
    }

    /**
     * Reads color table as 256 RGB integer values.
     *
     * @param ncolors int number of colors to read.
     * @return int array containing 256 colors (packed ARGB with full alpha).
     */
    public final int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];

        try {
            this.buffer.get(c);
            // The table always has 256 entries, and slots from ncolors upward stay 0.
            tab = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = c[j++] & 255;
                int g = c[j++] & 255;
                int b = c[j++] & 255;
                // Packs each RGB triple as opaque ARGB: bytes 0x12, 0x34, 0x56 give 0xFF123456.
                tab[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
        }

        return tab;
    }
    /**
     * Reads two bytes in the buffer's own byte order as a signed short; underflow returns 0 and
     * sets status to 1.
     */
    public final int readShort() {
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
            return 0;
        }
    }

    public final void skipBlocks() {
        int blockSize;
        do {
            blockSize = this.readByte();
            // Jumps past each sub-block, clamping to the limit. The loop stops at a zero-size
            // block, and at the end of the data readByte returns 0, which also stops it.
            int newPosition = Math.min(this.buffer.position() + blockSize, this.buffer.limit());
            ((Buffer) this.buffer).position(newPosition);
        } while(blockSize > 0);

    }

}
