/*
 * Orders file paths by last-modified time, oldest first. A missing file reports 0 and so sorts
 * first, and the long difference is reduced to its sign instead of being cast.
 */
package app.ui.listeners;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator<String> {
  public FileModifiedComparator(AllVideosActivity activity) {
  }

@Override
public int compare(final String o1, final String o2) {
    File file1 = new File(o1);
    File file2 = new File(o2);
    final long modified1 = file1.lastModified();
    final long modified2 = file2.lastModified();
    final long diff = modified1 - modified2;
    return diff > 0L ? 1 : diff == 0L ? 0 : -1;
}
}
