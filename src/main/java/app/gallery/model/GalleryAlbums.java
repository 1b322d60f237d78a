/*
 * Holds one album: an id, a name, a cover path and a list of GalleryData photos, with value-based
 * equality, hashing and text output over all four fields.
 */
package app.gallery.model;

import java.util.ArrayList;

import app.support.text.builder.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAlbums {
    public int id;

    public String name;

    public String coverUri;

    public ArrayList<GalleryData> albumPhotos;

    // Each bit set in mask replaces the matching argument with its default value
    public GalleryAlbums(int id, String name, String coverUri, ArrayList albumPhotos, int mask) {
        // Example: mask 15 sets bits 1, 2, 4 and 8, so all four arguments are replaced and the
        // album starts empty with id 0.
        if ((mask & 1) != 0) {
            id = 0;
        }
        if ((mask & 2) != 0) {
            name = "";
        }
        if ((mask & 4) != 0) {
            coverUri = "";
        }
        if ((mask & 8) != 0) {
            albumPhotos = new ArrayList();
        }
        // Any of these that is still null after the defaults makes the constructor throw.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coverUri, "coverUri");
        Intrinsics.checkNotNullParameter(albumPhotos, "albumPhotos");
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        this.albumPhotos = albumPhotos;
    }

    public GalleryAlbums() {
        // Mask 15 means the nulls passed here are never used.
        this(0,null,null,null,15);
    }

    @Override
    public boolean equals(Object other) {
        // Photo lists compare element by element with GalleryData.equals, so two albums are equal
        // only if they hold equal photos in the same order.
        return this == other || (other instanceof GalleryAlbums && this.id == ((GalleryAlbums)other).id && Intrinsics.areEqual(name, ((GalleryAlbums)other).name) && Intrinsics.areEqual(coverUri, ((GalleryAlbums)other).coverUri) && Intrinsics.areEqual(this.albumPhotos, ((GalleryAlbums)other).albumPhotos));
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, with a factor of 31 per step and a null field
        // counted as 0, so equal albums hash alike.
        int result = this.id * 31;
        String name = this.name;
        result = 31 * (result + (name != null ? name.hashCode() : 0));
        String coverUri = this.coverUri;
        int hashResult = result + (coverUri != null ? coverUri.hashCode() : 0);
        hashResult = 31 * hashResult;
        int hash = (hashResult + (this.albumPhotos != null ? this.albumPhotos.hashCode() : 0));
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("GalleryAlbums(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", coverUri=");
        builder.append(this.coverUri);
        builder.append(", albumPhotos=");
        builder.append(this.albumPhotos);
        builder.append(")");
        return builder.toString();
    }
}
