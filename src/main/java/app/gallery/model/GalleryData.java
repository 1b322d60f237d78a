/*
 * Holds one media item: its ids, the album it belongs to, its file path, selection and enabled
 * flags, media type, duration, added date and thumbnail. It can be written to an Android Parcel
 * and rebuilt from one, and equality, hashing and text output cover all ten fields. A masked
 * constructor supplies defaults for any subset of arguments; the loader builds items that way and
 * fills in the fields afterwards.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.text.builder.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryData implements Parcelable {
    /**
     * Android rebuilds Parcelable objects through a public static field with this name, which here
     * delegates to GalleryDataCreator.
     */
    public static final Parcelable.Creator<GalleryData> CREATOR = new GalleryDataCreator();

    public int id;

    public String albumName;

    public String photoUri;

    /**
     * The loader sets this to the id of the album the photo joins.
     */
    public int albumId;

    public boolean isSelected;

    public boolean isEnabled;

    public int mediaType;

    public int duration;

    public String dateAdded;

    public String thumbnail;

    /**
     * The four String arguments must be non-null or the constructor throws; the primitive fields
     * accept any value.
     */
    public GalleryData(
            int id,
            String albumName,
            String photoUri,
            int albumId,
            boolean isSelected,
            boolean isEnabled,
            int mediaType,
            int duration,
            String dateAdded,
            String thumbnail)  {
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(dateAdded, "dateAdded");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.id = id;
        this.albumName = albumName;
        this.photoUri = photoUri;
        this.albumId = albumId;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.mediaType = mediaType;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.thumbnail = thumbnail;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public GalleryData(int id, String albumName, String photoUri, int albumId, boolean isSelected, boolean isEnabled, int mediaType, int duration, String dateAdded, String thumbnail, int mask) {
        // Defaults are 0, the empty string and false, except that isEnabled defaults to true and
        // mediaType defaults to 1. Example: mask 0x3FF, which is 1023, sets all ten bits and
        // ignores every argument.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : albumName, (mask & 4) != 0 ? "" : photoUri, (mask & 8) != 0 ? 0 : albumId,
                (mask & 0x10) != 0 ? false : isSelected, (mask & 0x20) != 0 ? true : isEnabled, (mask & 0x40) == 0 ? mediaType : 1,
                (mask & 0x80) == 0 ? duration : 0, (mask & 0x100) != 0 ? "" : dateAdded, (mask & 0x200) == 0 ? thumbnail : "");
    }

    @Override
    public boolean equals(Object other) {
        // Every field takes part, including isSelected, so toggling selection changes both
        // equality and the hash.
        return this == other || (other instanceof GalleryData && this.id == ((GalleryData)other).id && Intrinsics.areEqual(this.albumName, ((GalleryData)other).albumName) && Intrinsics.areEqual(this.photoUri, ((GalleryData)other).photoUri) && this.albumId == ((GalleryData)other).albumId && this.isSelected == ((GalleryData)other).isSelected &&  this.isEnabled == ((GalleryData)other).isEnabled && this.mediaType == ((GalleryData)other).mediaType && this.duration == ((GalleryData)other).duration && Intrinsics.areEqual(this.dateAdded, ((GalleryData)other).dateAdded) && Intrinsics.areEqual(this.thumbnail, ((GalleryData)other).thumbnail));
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a factor of 31 per step, counting booleans as
        // 1 or 0 and null strings as 0, matching the fields that equals compares.
        int result = this.id * 31;
        String albumName = this.albumName;
        result = 31 * (result + (albumName != null ? albumName.hashCode() : 0));
        String photoUri = this.photoUri;
        int hashResult = result + (photoUri != null ? photoUri.hashCode() : 0);
        hashResult = 31 * ((hashResult * 31 + this.albumId) * 31 + (this.isSelected ? 1 : 0));
        int hash = 31 * ((hashResult + (this.isEnabled ? 1 : 0)) * 31 + this.mediaType);
        hash = 31 * (hash + this.duration);
        String dateAdded = this.dateAdded;
        int hashCode = hash + (dateAdded != null ? dateAdded.hashCode() : 0);
        int result2 = 31 * hashCode;
        String thumbnail = this.thumbnail;
        return result2 + (thumbnail != null ? thumbnail.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("GalleryData(id=");
        builder.append(this.id);
        builder.append(", albumName=");
        builder.append(this.albumName);
        builder.append(", photoUri=");
        builder.append(this.photoUri);
        builder.append(", albumId=");
        builder.append(this.albumId);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", dateAdded=");
        builder.append(this.dateAdded);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(")");
        return builder.toString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here is the read order in createFromParcel; changing one without the
        // other scrambles the fields.
        parcel.writeInt(this.id);
        parcel.writeString(this.albumName);
        parcel.writeString(this.photoUri);
        parcel.writeInt(this.albumId);
        // Booleans are written as the int 1 or 0 and read back as true when nonzero.
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.isEnabled ? 1 :0);
        parcel.writeInt(this.mediaType);
        parcel.writeInt(this.duration);
        parcel.writeString(this.dateAdded);
        parcel.writeString(this.thumbnail);
    }

    public GalleryData() {
        // Mask 1023 replaces all ten arguments, so these nulls never reach the checks.
        this(0,null,null,0,false,false,0,0,null,null,1023);
    }
    public static final class GalleryDataCreator implements Parcelable.Creator<GalleryData> {
        @Override
        public GalleryData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so these reads follow the write order; a
            // null string read back fails the constructor's check.
            return new GalleryData(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public GalleryData[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new GalleryData[size];
        }
    }
}
