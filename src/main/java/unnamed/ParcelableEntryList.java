/*
 * Holds a read-only list of packet headers that can be parsed from a byte buffer or sent through
 * an Android Parcel. readFromBuffer reads a one-byte count, then that many headers through
 * PacketHeader.readFromBuffer. The Parcel constructor and writeToParcel use a different layout: an
 * int count, then each header's own Parcel form. PacketHeader and PidTimeEntry each pair a Parcel
 * constructor with a writeToParcel. Both sides must keep the same field order, since Parcel data
 * carries no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A parcelable list of {@link PacketHeader} entries.
 */

public final class ParcelableEntryList extends SpliceCommand {

  /**
   * Recreates a list through the Parcel constructor, which reads back what writeToParcel wrote.
   */
  public static final Parcelable.Creator<ParcelableEntryList> CREATOR =
      new Parcelable.Creator<ParcelableEntryList>() {

        @Override
        public ParcelableEntryList createFromParcel(Parcel in) {
          return new ParcelableEntryList(in);
        }

        @Override
        public ParcelableEntryList[] newArray(int size) {
          return new ParcelableEntryList[size];
        }
      };

  public final List<PacketHeader> entries;

  @SuppressWarnings("ParcelClassLoader")
  public ParcelableEntryList(Parcel in) {
    int count = in.readInt();
    List<PacketHeader> entries = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      entries.add(PacketHeader.readFrom(in));
    }
    this.entries = Collections.unmodifiableList(entries);
  }

  /**
   * Collections.unmodifiableList wraps without copying, so later changes the caller makes to this
   * list show through entries.
   */
  public ParcelableEntryList(List<PacketHeader> entries) {
    this.entries = Collections.unmodifiableList(entries);
  }

  public static ParcelableEntryList readFromBuffer(ParsableByteArray buffer) {
    // One unsigned byte, so a buffer holds 0 to 255 headers.
    int count = buffer.readUnsignedByte();
    List<PacketHeader> entries = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      entries.add(PacketHeader.readFromBuffer(buffer));
    }
    return new ParcelableEntryList(entries);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int count = entries.size();
    dest.writeInt(count);
    for (int i = 0; i < count; i++) {
      PacketHeader.writeTo(entries.get(i), dest);
    }
  }

  /**
   * Per-packet header. Fields absent from the buffer form hold C.TIME_UNSET or false/0 defaults,
   * and these survive a Parcel round trip unchanged.
   */
  public static final class PacketHeader {

    public static PacketHeader readFrom(Parcel parcel) {
      return new PacketHeader(parcel);
    }

    public static void writeTo(PacketHeader header, Parcel out) {
      header.writeToParcel(out);
    }

    public final List<PidTimeEntry> pidTimeEntries;

    public final long timestamp;
    public final boolean discontinuity;
    public final boolean randomAccess;
    public final boolean priority;

    public final long pcr;
    public final boolean hasElementaryStream;
    public final long elementaryPts;
    public final int offset;
    public final int packetSize;
    public final int trailerSize;

    public PacketHeader(
        long timestamp,
        boolean discontinuity,
        boolean randomAccess,
        boolean priority,
        List<PidTimeEntry> pidTimeEntries,
        long pcr,
        boolean hasElementaryStream,
        long elementaryPts,
        int offset,
        int packetSize,
        int trailerSize) {
      this.timestamp = timestamp;
      this.discontinuity = discontinuity;
      this.randomAccess = randomAccess;
      this.priority = priority;
      this.pidTimeEntries = Collections.unmodifiableList(pidTimeEntries);
      this.pcr = pcr;
      this.hasElementaryStream = hasElementaryStream;
      this.elementaryPts = elementaryPts;
      this.offset = offset;
      this.packetSize = packetSize;
      this.trailerSize = trailerSize;
    }

    public PacketHeader(Parcel in) {
      this.timestamp = in.readLong();
      // Booleans travel as single bytes; 1 is true and any other value is false.
      this.discontinuity = in.readByte() == 1;
      this.randomAccess = in.readByte() == 1;
      this.priority = in.readByte() == 1;
      int count = in.readInt();
      List<PidTimeEntry> pidTimeEntries = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        pidTimeEntries.add(PidTimeEntry.readFrom(in));
      }
      this.pidTimeEntries = Collections.unmodifiableList(pidTimeEntries);
      this.pcr = in.readLong();
      this.hasElementaryStream = in.readByte() == 1;
      this.elementaryPts = in.readLong();
      this.offset = in.readInt();
      this.packetSize = in.readInt();
      this.trailerSize = in.readInt();
    }

    /** Reads a header from the buffer. */
    public static PacketHeader readFromBuffer(ParsableByteArray buffer) {
      // Buffer layout starts with an 8-byte timestamp, then a flag byte whose top bit alone sets
      // discontinuity; the other seven bits of that byte are not read.
      long timestamp = buffer.readLong();
      boolean discontinuity = (buffer.readUnsignedByte() & 0b10000000) != 0;

      List<PidTimeEntry> pidTimeEntries = new ArrayList<>();
      boolean randomAccess = false;
      boolean priority = false;
      // Defaults for fields that are not read. A discontinuous header is only 9 bytes, the
      // timestamp plus the flag byte, and keeps all of these defaults.
      long pcr = C.TIME_UNSET;
      boolean hasElementaryStream = false;
      long elementaryPts = C.TIME_UNSET;
      int offset = 0;
      int packetSize = 0;
      int trailerSize = 0;

      // The remaining fields are only present when the first flag bit is clear.
      if (!discontinuity) {
        // In the second flag byte, bit 7 is random access, bit 6 is priority, and bit 5 says
        // whether the elementary timestamp block follows.
        int tsdataFlags = buffer.readUnsignedByte();
        randomAccess = (tsdataFlags & 0b10000000) != 0;
        priority = (tsdataFlags & 0b01000000) != 0;
        boolean hasPcr = (tsdataFlags & 0b00100000) != 0;

        // Priority picks exactly one of two forms: an 8-byte pcr, or a one-byte count followed by
        // 9-byte pid/time pairs (a one-byte pid and an 8-byte time). With priority set, the list
        // stays empty.
        if (priority) {
          pcr = buffer.readLong();
        }
        if (!priority) {
          int numPids = buffer.readUnsignedByte();
          pidTimeEntries = new ArrayList<>(numPids);
          for (int i = 0; i < numPids; i++) {
            int pid = buffer.readUnsignedByte();
            long time = buffer.readLong();
            pidTimeEntries.add(new PidTimeEntry(pid, time));
          }
        }
        if (hasPcr) {
          // Kept as a long so the shift below happens in 64 bits; shifting an int by 32 would
          // leave it unchanged.
          long elementaryTsFlags = buffer.readUnsignedByte();
          hasElementaryStream = (elementaryTsFlags & 0b10000000) != 0;
          // 33-bit tick count scaled by 1000 / 90.
          elementaryPts = ((elementaryTsFlags & 0b1) << 32 | buffer.readLong()) * 1_000 / 90;
        }
        // offset is two unsigned bytes (0 to 65535); packetSize and trailerSize are one unsigned
        // byte each (0 to 255).
        offset = buffer.readUnsignedShort();
        packetSize = buffer.readUnsignedByte();
        trailerSize = buffer.readUnsignedByte();
      }

      return new PacketHeader(
          timestamp,
          discontinuity,
          randomAccess,
          priority,
          pidTimeEntries,
          pcr,
          hasElementaryStream,
          elementaryPts,
          offset,
          packetSize,
          trailerSize);
    }

    /**
     * Writes every field, defaults included, in exactly the order the Parcel constructor reads
     * them; booleans become 1 or 0.
     */
    public final void writeToParcel(Parcel dest) {
      dest.writeLong(timestamp);
      dest.writeByte((byte) (discontinuity ? 1 : 0));
      dest.writeByte((byte) (randomAccess ? 1 : 0));
      dest.writeByte((byte) (priority ? 1 : 0));
      int count = pidTimeEntries.size();
      dest.writeInt(count);
      for (int i = 0; i < count; i++) {
        PidTimeEntry.writeTo(pidTimeEntries.get(i), dest);
      }
      dest.writeLong(pcr);
      dest.writeByte((byte) (hasElementaryStream ? 1 : 0));
      dest.writeLong(elementaryPts);
      dest.writeInt(offset);
      dest.writeInt(packetSize);
      dest.writeInt(trailerSize);
    }
  }

  /** Associates a PID to a timestamp. */
  public static final class PidTimeEntry {
    /**
     * The Parcel form is an int pid and a long time, while readFromBuffer reads the pid as a
     * single unsigned byte.
     */
    public static PidTimeEntry readFrom(Parcel in) {
      return new PidTimeEntry(in);
    }

    public static void writeTo(PidTimeEntry entry, Parcel out) {
      entry.writeToParcel(out);
    }

    public final int pid;
    public final long time;

    public PidTimeEntry(int pid, long time) {
      this.pid = pid;
      this.time = time;
    }

    private PidTimeEntry(Parcel in) {
      this.pid = in.readInt();
      this.time = in.readLong();
    }

    public final void writeToParcel(Parcel dest) {
      dest.writeInt(pid);
      dest.writeLong(time);
    }
  }
}
