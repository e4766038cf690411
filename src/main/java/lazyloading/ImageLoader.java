package lazyloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.sm.nativeads.Appsrecord;

import java.io.InputStream;

/**
 * Shows a placeholder at once, then downloads the image in the background into the view and keeps
 * it on the record, so the adapter reuses it instead of downloading again.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, int loader, ImageView imageView, Appsrecord appsrecord) {
		imageView.setImageResource(loader);
		new ImageDownloader(imageView, appsrecord).execute(url);
	}

	class ImageDownloader extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;
		Appsrecord appsrecord;

		ImageDownloader(ImageView imageView, Appsrecord appsrecord) {
			this.imageView = imageView;
			this.appsrecord = appsrecord;
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			// A failed download or decode leaves the placeholder.
			try (InputStream in = new java.net.URL(urls[0]).openStream()) {
				return BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				appsrecord.bitmape = result;
				imageView.setImageBitmap(result);
			}
		}
	}
}
