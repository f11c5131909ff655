/*
 * Reads big-endian bits, and unsigned and signed Exp-Golomb codes, from a byte range. Whenever it
 * steps past a 0x03 that follows two zero bytes, it skips that 0x03, so callers see the payload
 * without those bytes. Every read or skip moves the shared bytePos and bitPos, then checks that
 * the position is still inside the range. The canRead methods check ahead using the same skipping
 * rule. Call them first, because readBit and readBits index the array directly and do no bounds
 * check of their own.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader2 {
    public byte[] data;
    /**
     * Bit offset inside the current byte, from 0 to 7, counted from the most significant bit.
     */
    public int bitPos;
    /**
     * Exclusive end index in data.
     */
    public int limit;
    public int bytePos;

    public BitReader2(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public final void checkInvariants() {
        int i;
        // The reader may sit exactly at limit only on a byte boundary, meaning the range is fully
        // consumed.
        Assertions.checkArgument(this.bytePos >= 0 && ((i = this.bytePos) < this.limit || (i == this.limit && this.bitPos == 0)));
    }

    public boolean canRead(int numBits) {
        int oldByteOffset = this.bytePos;
        int bytesToRead = numBits / 8;
        int newByteOffset = this.bytePos + bytesToRead;
        // For example, with bitPos 5 and numBits 12: bytesToRead is 1, bitsLeft is 9, so the
        // target moves one more byte and bitsLeft becomes 1.
        int bitsLeft = (this.bitPos + numBits) - (bytesToRead * 8);
        if (bitsLeft > 7) {
            newByteOffset++;
            bitsLeft -= 8;
        }
        // Each 0x03 emulation byte crossed on the way pushes the end one byte further.
        while (++oldByteOffset <= newByteOffset && newByteOffset < this.limit) {
            if (isEmulationPrevention(oldByteOffset)) {
                newByteOffset++;
                oldByteOffset += 2;
            }
        }
        return newByteOffset < this.limit || (newByteOffset == this.limit && bitsLeft == 0);
    }

    public boolean canReadExpGolombCodedNum() {
        int initialBytePosition = this.bytePos;
        int initialBitPosition = this.bitPos;
        int leadingZeros = 0;
        // Counts the zero prefix by actually reading, then restores the position, so this check
        // leaves the reader where it was.
        while (this.bytePos < this.limit && !readBit()) {
            leadingZeros++;
        }
        boolean reachedLimit = this.bytePos == this.limit;
        this.bytePos = initialBytePosition;
        this.bitPos = initialBitPosition;
        // A code with n leading zeros is 2n+1 bits long: n zeros, a one, and n suffix bits. It is
        // checked from the restored start.
        return !reachedLimit && canRead((leadingZeros * 2) + 1);
    }

    public boolean readBit() {
        // The mask 128 >> bitPos selects the current bit, most significant bit first.
        boolean returnValue = (this.data[this.bytePos] & (128 >> this.bitPos)) != 0;
        skipBit();
        return returnValue;
    }

    public int readBits(int numBits) {
        int returnValue = 0;
        this.bitPos += numBits;
        // Whole bytes are consumed first, each shifted left by the bits still owed. For example,
        // with bitPos 6 and numBits 4, bitPos becomes 10. That takes byte0 << 2, leaves bitPos at
        // 2, then ORs in byte1 >> 6 and masks the result to 4 bits.
        while (this.bitPos > 8) {
            this.bitPos -= 8;
            int position = this.bytePos;
            returnValue |= (this.data[position] & 255) << this.bitPos;
            this.bytePos = position + (isEmulationPrevention(position + 1) ? 2 : 1);
        }
        int position = this.bytePos;
        // Keeps only the low numBits bits. numBits is expected to be between 1 and 32.
        int mask = -1 >>> (32 - numBits);
        int result = (returnValue | ((this.data[position] & 255) >> (8 - this.bitPos))) & mask;
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos = position + (isEmulationPrevention(position + 1) ? 2 : 1);
        }
        checkInvariants();
        return result;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // For example, the bits 00101 give n = 2 and suffix 01, so the value is (4 - 1) + 1 = 4.
        int returnValue = (1 << leadingZeros) - 1;
        if (leadingZeros > 0) {
            return returnValue + readBits(leadingZeros);
        }
        return returnValue;
    }

    public int readSignedExpGolombCode() {
        int readExpGolombCode = readUnsignedExpGolomb();
        // Maps 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive and even codes are
        // negative.
        return (readExpGolombCode % 2 == 0 ? -1 : 1) * ((readExpGolombCode + 1) / 2);
    }

    public int readUnsignedExpGolombCode() {
        return readUnsignedExpGolomb();
    }

    /**
     * Points the reader at a new range, starting at its first bit. The range must satisfy 0 <=
     * start <= end.
     */
    public void reset(byte[] data, int start, int end) {
        this.data = data;
        this.bytePos = start;
        this.limit = end;
        this.bitPos = 0;
        checkInvariants();
    }

    // True for the 0x03 byte of a 0x00 0x00 0x03 emulation prevention sequence.
    public final boolean isEmulationPrevention(int bytePosition) {
        return 2 <= bytePosition && bytePosition < this.limit && this.data[bytePosition] == 3 && this.data[bytePosition - 2] == 0 && this.data[bytePosition - 1] == 0;
    }

    public void skipBit() {
        this.bitPos++;
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos += isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }
        checkInvariants();
    }

    public void skipBits(int numBits) {
        int oldBytePosition = this.bytePos;
        int wholeBytesToSkip = numBits / 8;
        this.bytePos += wholeBytesToSkip;
        this.bitPos += numBits - (wholeBytesToSkip * 8);
        // A carry past bit 7 moves to the next byte. For example, with bitPos 6 and numBits 3,
        // bytePos goes up by 1 and bitPos becomes 1.
        if (this.bitPos > 7) {
            this.bytePos++;
            this.bitPos -= 8;
        }
        while (true) {
            oldBytePosition++;
            if (oldBytePosition > this.bytePos) {
                checkInvariants();
                return;
            } else if (isEmulationPrevention(oldBytePosition)) {
                this.bytePos++;
                oldBytePosition += 2;
            }
        }
    }
}
