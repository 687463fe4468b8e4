package com.welvinor.brandsaferq.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReportTakePictureActivity$SaveBitmapTask extends AsyncTask<byte[], Void, Void>
{
    Camera.Size previewSize = null;
    final ReportTakePictureActivity activity;

    public ReportTakePictureActivity$SaveBitmapTask(ReportTakePictureActivity _act, Camera.Size _size) {
        super();
        this.activity = _act;
        this.previewSize = _size;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(byte[]... params)
    {
        Bitmap bmp = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
        Matrix matrix = new Matrix();

        matrix.postRotate(90);          // 90도 회전!

        // Scale down to a width of 1920 when the picture is wider
        if ( bmp.getWidth() > 1920 )
        {
            float ratio = 1920F / (float) bmp.getWidth();   // if  bmp.width() 3840 ratio= 1920 / 3840 = 1/2;
            Bitmap scaled_bmp = Bitmap.createScaledBitmap(bmp, 1920, (int) ( bmp.getHeight() * ratio ), true);
            bmp.recycle();
            bmp = scaled_bmp.copy(Bitmap.Config.ARGB_8888, true);
            scaled_bmp.recycle();
        }

        // 90도 trans + option:0비율(오리지널) copy
        Bitmap resized_bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);

        File checking_file = new File(Environment.getExternalStorageDirectory(), "/.BSS_TEMP");
        // 임시로 촬영한 사진파일 class tree에 없으면 파일 mkdirs (makedirectory + s)
        if ( !checking_file.exists() )
        {
            if ( !checking_file.mkdirs() )
            {
                return null;
            }
        }

        // 이름 규칙은 "sysTime_temp_PROD.jpg"
        File saved_file = new File(checking_file.getPath() + File.separator + System.currentTimeMillis() + "_temp_PROD.jpg");

        try
        {
            FileOutputStream fos = new FileOutputStream(saved_file);
            resized_bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e)
        {
        }
        catch (IOException e)
        {
        }

        bmp.recycle();
        resized_bmp.recycle();

        // Report 상 절대경로 패쓰 저장한다. 저장위치 + 파일이름.확장자
        activity.savedImagePath = saved_file.getPath();

        // ReportTakePictureActivity call
        activity.goReportPicPreviewActivity(activity.savedImagePath);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        activity.progressLayout.setVisibility(View.GONE);
        ReportTakePictureActivity.getCaptureButton(activity).setEnabled(true);
    }
}
