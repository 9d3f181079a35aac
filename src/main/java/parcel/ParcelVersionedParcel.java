/*
 * Writes and reads numbered fields in a Parcel, each laid out as a size int, an id int and then
 * the data. p opens a field and a() back-fills the size of the one before; i walks those headers
 * from readOffset to endOffset so the typed reads that follow start at a field's data.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends androidx.versionedparcelable.a_2 {
    public final int endOffset;
    public int readOffset;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * -1 means no field has been started yet, so a() writes nothing.
     */
    public int currentFieldId = -1;
    public int currentKey = -1;
    public final int startOffset;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to the end of its data, with an empty prefix
        // and new maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        startOffset = offset; endOffset = end;
        readOffset = offset;
        this.prefix = prefix;
    }

    public void a() {
        int i = currentFieldId;
        if (i >= 0) {
            int position = positions.get(i);
            int dataPosition = parcel.dataPosition();
            // Overwrites the placeholder with the field's full size, header included: a field
            // started at 100 that holds one int ends at 112, so 12 is stored.
            parcel.setDataPosition(position);
            parcel.writeInt(dataPosition - position);
            parcel.setDataPosition(dataPosition);
        }
    }

    public androidx.versionedparcelable.a_2 b() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = readOffset;
        // The child ends at readOffset, where the next field begins, or at this parcel's end if no
        // field has been read yet.
        if (i == startOffset) i = endOffset;
        return new ParcelVersionedParcel(parcel, dataPosition, i, prefix + "  ", a, b, c);
    }

    public boolean f() {
        return parcel.readInt() != 0;
    }

    public byte[] g() {
        int readInt = parcel.readInt();
        // A length of -1, which r writes for null, reads back as null.
        if (readInt < 0) {
            return null;
        }
        byte[] createByteArray = new byte[readInt];
        parcel.readByteArray(createByteArray);
        return createByteArray;
    }

    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    public boolean i(int i) {
        while (true) {
            int offset = readOffset;
            if (offset >= endOffset) {
                return currentKey == i;
            }
            if (currentKey == i) {
                return true;
            }
            // Keys are compared as decimal strings, and the scan stops once the current key sorts
            // after the target; "10" sorts before "9".
            if (String.valueOf(currentKey).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // Jumps to the next header, reads its size and id, and moves readOffset on by that
            // size, which leaves the parcel at that field's data.
            parcel.setDataPosition(readOffset);
            int readInt = parcel.readInt();
            currentKey = parcel.readInt();
            readOffset += readInt;
        }
    }

    public int j() {
        return parcel.readInt();
    }

    public <T extends Parcelable> T l() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    public String n() {
        return parcel.readString();
    }

    public void p(int i) {
        a();
        currentFieldId = i;
        // Records where the placeholder sits, then writes a zero size and the id; the a() call at
        // the next p replaces the zero.
        positions.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public void q(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public void r(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    public void t(int i) {
        parcel.writeInt(i);
    }

    public void u(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    public void v(String str) {
        parcel.writeString(str);
    }
}
