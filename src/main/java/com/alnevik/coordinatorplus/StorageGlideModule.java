package com.alnevik.coordinatorplus;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Lets Glide load a photo straight from its StorageReference, as the collecting screen does with
 * Glide.with(..).load(storageRef). Registered through the manifest meta-data "GlideModule", which
 * Glide reads when no annotation-generated module is present.
 */
public class StorageGlideModule implements GlideModule {

    // Photos are scaled to 1000 px on the long side before upload, so this bound is never reached.
    private static final long MAX_PHOTO_BYTES = 10 * 1024 * 1024;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(StorageReference.class, InputStream.class, new ModelLoaderFactory<StorageReference, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new StorageLoader();
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static class StorageLoader implements ModelLoader<StorageReference, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
            return new LoadData<>(new ObjectKey(reference), new StorageFetcher(reference));
        }

        @Override
        public boolean handles(@NonNull StorageReference reference) {
            return true;
        }
    }

    private static class StorageFetcher implements DataFetcher<InputStream> {

        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        // Glide calls this on one of its own background threads, where waiting for the download
        // is allowed.
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                byte[] bytes = Tasks.await(reference.getBytes(MAX_PHOTO_BYTES));
                callback.onDataReady(new ByteArrayInputStream(bytes));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
