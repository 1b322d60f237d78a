/*
 * When an album row is tapped, shows that album's name in the host fragment's album label,
 * replaces the grid's adapter with one built from the fragment's photos and the album's id, then
 * calls the fragment's grid update. The adapter supplies the host fragment and album list, and the
 * held view holder supplies the row position.
 */
package app.gallery.album

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.video.scan.PhotosFragment
import app.video.scan.VideosFragment
import com.picker.gallery.utils.scroll.FastScrollRecyclerView
import com.brironia.ffromvvideo.R
import app.gallery.model.GalleryAlbums

class AlbumSelectListener(
    private val albumAdapter: AlbumAdapter,
    private val holder: AlbumAdapter.ViewHolder
) :
    View.OnClickListener {
    /**
     * Only PhotosFragment and VideosFragment hosts are handled; a null or other fragment makes the
     * click do nothing.
     */
    override fun onClick(view: View) {
        val album: GalleryAlbums
        val fragment: Fragment? = albumAdapter.getFragment()
        if (fragment is PhotosFragment) {
            // Reading adapterPosition at click time picks the album for the row the holder shows
            // now, not when the listener was created.
            album = albumAdapter.albumList[holder.adapterPosition]
            val albumSelection =
                fragment.findCachedViewById(R.id.albumselection) as TextView
            albumSelection.text = album.name
            (fragment.findCachedViewById(R.id.imageGrid) as FastScrollRecyclerView).adapter =
                PhotosAdapter(
                    fragment.photos,
                    albumAdapter.albumList[holder.adapterPosition].id,
                    0,
                    4
                )
            // Called after the new adapter is set on the grid.
            fragment.updateGrid()
        } else if (fragment is VideosFragment) {
            album = albumAdapter.albumList[holder.adapterPosition]
            val albumSelection =
                fragment.findCachedViewById(R.id.albumselection) as TextView
            albumSelection.text = album.name
            (fragment.findCachedViewById(R.id.imageGrid) as FastScrollRecyclerView).adapter =
                VideosAdapter(
                    fragment.photos,
                    albumAdapter.albumList[holder.adapterPosition].id,
                    0,
                    4
                )
            // As in the photos branch, this follows the adapter swap.
            fragment.updateGrid()
        }
    }

}
