// Stand-in for OkGo 3's db.DownloadManager: the saved download records (Progress by tag). They are
// kept in memory and, once OkGo.init has given the application, in a file under its files folder.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final LinkedHashMap<String, Progress> records = new LinkedHashMap<>();
    private File store;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        load();
        return new ArrayList<>(records.values());
    }

    public synchronized List<Progress> getDownloading() {
        load();
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status != Progress.FINISH) list.add(progress);
        }
        return list;
    }

    public synchronized List<Progress> getFinished() {
        load();
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status == Progress.FINISH) list.add(progress);
        }
        return list;
    }

    public synchronized Progress get(String tag) {
        load();
        return records.get(tag);
    }

    public synchronized void replace(Progress progress) {
        load();
        records.put(progress.tag, progress);
        save();
    }

    public synchronized void delete(String tag) {
        load();
        records.remove(tag);
        save();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        Context context = OkGo.getInstance().getContext();
        // The records are read from the file once, and nothing reaches the file until OkGo.init
        // has given the application; the library keeps them in a SQLite table instead.
        if (store != null || context == null) return;
        store = new File(context.getFilesDir(), "okgo_download_records");
        if (!store.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
            for (Progress progress : (List<Progress>) in.readObject()) {
                // Nothing runs a task that was waiting or loading when the records were written.
                if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                    progress.status = Progress.PAUSE;
                }
                records.put(progress.tag, progress);
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        if (store == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
