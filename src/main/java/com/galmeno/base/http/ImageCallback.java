/*
 * Fetches a response body as bytes, decodes it into a Bitmap and shows it in the given ImageView.
 */
package com.galmeno.base.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ImageCallback extends Callback<byte[]> {
    private ImageView img;
    public ImageCallback(ImageView img) {
        this.img =img;
    }
    @Override
    public byte[] parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().bytes();
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Message message = new Message();
        message.obj = "error";
    }
    @Override
    public void onResponse(byte[] response, int id) {
        // decodeByteArray returns null for bytes it cannot decode, and that null is passed
        // straight to the ImageView.
        Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
        img.setImageBitmap(bitmap);
    }
}
