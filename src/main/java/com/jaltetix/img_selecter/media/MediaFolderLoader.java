/*
 * Builds the folder list for a media picker. A cursor loader queries MediaStore for JPEG/PNG
 * images or for videos, depending on the loader id, and onLoadFinished uses the cursor rows only
 * to find parent directories. Each distinct directory is listed once from disk through a filename
 * filter, and each directory with matches becomes a folder. A combined folder holding every
 * collected file is appended, the list is sorted by file count, and FolderCallback receives it.
 */
package com.jaltetix.img_selecter.media;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.jaltetix.img_selecter.R;
import com.jaltetix.img_selecter.model.LocalMedia;
import com.jaltetix.img_selecter.model.LocalMediaFolder;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class MediaFolderLoader {
    private FragmentActivity activity;
    /**
     * Doubles as the media type: onCreateLoader compares it with TYPE_IMAGE and TYPE_VIDEO, and
     * the filename filter compares it with TYPE_VIDEO.
     */
    private int loaderId = 1;
    public final static int TYPE_IMAGE = 1;
    public final static int TYPE_VIDEO = 2;

    /**
     * _data:图片路径，为外部存储卡上数据文件的实际路径；
     * _display_name:文件名，包括文件的扩展名；
     * date_added:入库时间
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Images.ImageColumns.DATE_TAKEN};
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Video.VideoColumns.DURATION};


    public MediaFolderLoader(FragmentActivity activity, int loaderId) {
        this.activity = activity;
        this.loaderId = loaderId;
    }

    /**
     * Each parent directory is listed only once, even when many cursor rows point into it. This
     * set lives on the instance and is cleared at the start of each onLoadFinished.
     */
    HashSet<String> scannedDirs = new HashSet<>();

    /**
     * 查找或者创建文件夹
     */
    private LocalMediaFolder findOrCreateFolder(String path, List<LocalMediaFolder> folders) {
        // Matches on the parent's absolute path. A new folder is returned without being added to
        // folders, so the caller keeps it only if it gets files, and its first image path is the
        // cursor row's path.
        File file = new File(path);
        File parentFile = file.getParentFile();
        for (LocalMediaFolder folder : folders) {
            if (folder.getPath().equals(parentFile.getAbsolutePath())) {
                return folder;
            }
        }
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setName(parentFile.getName());
        folder.setPath(parentFile.getAbsolutePath());
        folder.setFirstImagePath(path);
        return folder;
    }

    /**
     * 根据每个文件夹的图片数量进行排序
     */
    private void sortFoldersByImageNum(List<LocalMediaFolder> imageFolders) {
        // Sorts by getImageNum, largest first, and Collections.sort is stable, so ties keep
        // insertion order; counts 3, 5 and a combined 8 come out as 8, 5, 3.
        Collections.sort(imageFolders, new Comparator<LocalMediaFolder>() {
            @Override
            public int compare(LocalMediaFolder folder, LocalMediaFolder newFolder) {
                // 文件夹按图片数量排序
                if (folder.getImages() == null || newFolder.getImages() == null) {
                    return 0;
                }
                int folderImgNum = folder.getImageNum();
                int newFolderImgNum = newFolder.getImageNum();
                return folderImgNum == newFolderImgNum ? 0 : (folderImgNum < newFolderImgNum ? 1 : -1);
            }
        });
    }


    /**
     * Every delivery of data, including a repeated one, runs onLoadFinished, and each run rebuilds
     * the folder list from scratch.
     */
    public void loadFolders(FolderCallback callback) {
        // 加载所有图片
        activity.getSupportLoaderManager().initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // Images are sorted newest first by _ID, then by DATE_ADDED (indexes 3 and 2 of
                // IMAGE_PROJECTION); videos have no selection and sort by DATE_ADDED.
                if (id == TYPE_IMAGE) {
                    return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                            "mime_type=? or mime_type=?",
                            new String[]{"image/jpeg", "image/png"}
                            , IMAGE_PROJECTION[3] + " desc," + IMAGE_PROJECTION[2] + " DESC");
                } else if (id == TYPE_VIDEO) {
                    return new CursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION
                            , null, null, VIDEO_PROJECTION[2] + " DESC");

                }
                return null;
            }


            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                // Cleared first because the set outlives a delivery and would otherwise make a
                // later run skip every directory seen before.
                scannedDirs.clear();
                List<LocalMediaFolder> folders = new ArrayList<>();
                LocalMediaFolder folderAll = new LocalMediaFolder();
                List<LocalMedia> allImages = new ArrayList<>();
                // Only the first row from each directory triggers a scan: rows /a/x.jpg and
                // /a/y.jpg scan /a once, and that listing yields both files plus any other
                // matching file in /a, whether or not the cursor has it.
                while (data != null && !data.isClosed() && data.moveToNext()) {
                    String path = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    File parentFile = file.getParentFile();
                    if (parentFile == null) {
                        continue;
                    }
                    if (!parentFile.exists()) {
                        continue;
                    }
                    String parentPath = parentFile.getAbsolutePath();
                    if (scannedDirs.contains(parentPath)) {
                        continue;
                    } else {
                        scannedDirs.add(parentPath);
                    }
                    // An unreadable directory lists as null, and listFiles below would then be
                    // null too, so the check comes before files.length is read.
                    if (parentFile.list() == null) {
                        continue;
                    }
                    LocalMediaFolder folder = findOrCreateFolder(path, folders);
                    // The extension match is case-sensitive, so a name ending in ".JPG" is
                    // skipped. The video query collects the files whose name gives a video type.
                    File[] files = parentFile.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            // The video type is guessed from the file name's extension only; the
                            // file content is not read.
                            if (loaderId == TYPE_VIDEO) {
                                String type = URLConnection.guessContentTypeFromName(name);
                                return type != null && type.startsWith("video/");
                            }
                            return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
                        }
                    });
                    // Each file goes into both this folder and the combined list, so the combined
                    // count is the sum of the kept folders' counts.
                    ArrayList<LocalMedia> childImages = new ArrayList<>();
                    for (int i = 0; i < files.length; i++) {
                        File imageFile = files[i];
                        LocalMedia image = new LocalMedia(imageFile.getAbsolutePath());
                        image.setLastUpdateAt(imageFile.lastModified());
                        allImages.add(image);
                        childImages.add(image);
                    }
                    if (childImages.size() > 0) {
                        // 如果没有图片，不显示此文件夹
                        folder.setImages(childImages);
                        folder.setImageNum(folder.getImages().size());
                        folders.add(folder);
                    }
                }
                // With no files, the callback gets an empty list. Otherwise the combined count is
                // at least every folder's count, so the combined folder sorts first, except that a
                // single folder of equal size stays ahead by stable order.
                if (allImages.size() > 0) {
                    folderAll.setImages(allImages);
                    folderAll.setImageNum(folderAll.getImages().size());
                    folderAll.setFirstImagePath(allImages.get(0).getPath());
                    folderAll.setName(activity.getString(R.string.all_image));
                    folders.add(folderAll);
                    sortFoldersByImageNum(folders);
                }
                callback.onFoldersLoaded(folders);
                // The cursor is rewound here, after the callback has already received the folders.
                if (data != null) {
                    // Resetting to before the first row lets a later delivery of the same cursor
                    // be walked from the start by the moveToNext loop.
                    data.moveToPosition(-1);
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {

            }
        });
    }

    public interface FolderCallback {
        // 文件夹加载完成回调
        void onFoldersLoaded(List<LocalMediaFolder> folders);
    }
}
