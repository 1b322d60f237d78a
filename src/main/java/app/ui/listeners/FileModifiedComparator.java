package app.ui.listeners;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
  public FileModifiedComparator(AllVideosActivity activity) {
  }

@Override
public int compare(final Object o1, final Object o2) {
    File file1 = new File((String) o1);
    File file2 = new File((String) o2);
    final long modified1 = file1.lastModified();
    final long modified2 = file2.lastModified();
    final long diff = modified1 - modified2;
    return diff > 0L ? 1 : diff == 0L ? 0 : -1;
}
}
