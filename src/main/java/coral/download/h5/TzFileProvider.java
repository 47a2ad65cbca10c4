package coral.download.h5;

import androidx.core.content.FileProvider;

/**
 * The FileProvider behind the "&lt;package&gt;.tzprovider" authority that CoralH5Listener installs
 * downloaded apps through; a class of its own because a manifest provider entry holds one
 * FileProvider class once.
 */
public class TzFileProvider extends FileProvider {
}
