package com.quaneria.videoplayer.activities.privateView;

import com.quaneria.videoplayer.activities.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileItem;

/**
 * Plays the files of the private folder or of the finished downloads (extras "list" of FileItem
 * and "position").
 */
public class PrivateVideoPlayerActivity extends VideoPlayerActivity {
    @Override
    protected List<File> filesOf(List<?> list) {
        List<File> found = new ArrayList<>();
        for (Object item : list) {
            found.add(new File(((FileItem) item).getPath()));
        }
        return found;
    }
}
