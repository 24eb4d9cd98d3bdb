/*
 * Extracts a zip archive into a folder on a background AsyncTask, posts progress on EventBus, and
 * hands the names of the extracted files to a Postman when it is done. unzip creates the target
 * folder, records the face id and queues a TaskDecompress on the serial executor. The task streams
 * the entries and publishes an UnzipProgressEvent at each step. Its onPostExecute then calls
 * Postman.sendFiles with the folder, the name set (null on failure) and the face id. setPostman
 * must be called before a task finishes, because onPostExecute dereferences the field.
 */
package com.cyrotor.market.core.companion.woker;

import android.os.AsyncTask;
import android.util.Log;

import com.cyrotor.market.event.UnzipProgressEvent;

import de.greenrobot.event.EventBus;

import org.apache.commons.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileWorker {
	public static final String TAG = FileWorker.class.getSimpleName();  

	private int faceId;
	public void unzip(String zipFile, String location, int faceId) { 
		this.faceId = faceId;
		TaskDecompress unzipFlow = new TaskDecompress();
		_dirChecker(location, "");
		// SERIAL_EXECUTOR runs the queued tasks one after another, so unzips started here never
		// extract at the same time.
		unzipFlow.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, zipFile, location);
	}

	private Postman postman;

	public void setPostman(Postman postman) {
		this.postman = postman;
	}

	private void _dirChecker(String _location, String dir) {
		File f = new File(_location + dir);

		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}

	private class TaskDecompress extends AsyncTask<String, UnzipProgressEvent, Set<String>>
	{
		private String from;
		private String to;


		@Override
		protected Set<String> doInBackground(String... params)
		{
			from = params[0];
			// A trailing slash is added so entry names can be appended directly: "/sd/out" and
			// "a/b.png" give "/sd/out/a/b.png".
			to = params[1] + "/";
			
			int per = 0;
			float progress = 0;
			String inZipFileName = "";
			HashSet<String> pathesFiles = new HashSet<String>();
			ZipInputStream zin = null;
			FileOutputStream fout = null;
			try 
			{
				ZipFile zipFile = new ZipFile(from);
				// ZipFile.size() is the entry count, directories included; the ZipFile is opened
				// only to get this count and is closed before streaming begins.
				float maxSizeEntry = zipFile.size();
				zipFile.close();

				FileInputStream fin = new FileInputStream(from);
				zin = new ZipInputStream(fin);
				ZipEntry ze = null;

				while ((ze = zin.getNextEntry()) != null)
				{
					// Progress is the share of entries already handled. With 4 entries and per = 2
					// it is 2 / 4 * 100 = 50.
					progress = ((float)per / maxSizeEntry) * 100;
					publishProgress(new UnzipProgressEvent(inZipFileName, progress, false));
					if (ze.isDirectory()) 
					{
						// Called only for its check: it throws for a name that resolves outside
						// the target, which ends the unzip before any folder is made.
						_entryFile(to, ze.getName());
						_dirChecker(to, ze.getName());
					}
					else 
					{
						Log.i(TAG, "Unzipping " + ze.getName());
						File entryFile = _entryFile(to, ze.getName());
						// The set holds file entry names relative to the target, and no
						// directories; Postman later uses each name both as a path and as an asset
						// key.
						pathesFiles.add(ze.getName());
						inZipFileName = ze.getName();
						progress = ((float)per / maxSizeEntry) * 100;
						publishProgress(new UnzipProgressEvent(inZipFileName, progress, false));
						fout = new FileOutputStream(entryFile);
						BufferedOutputStream out = new BufferedOutputStream(fout);

						byte[] buffer = new byte[1024];
						int read = 0;
						while ((read = zin.read(buffer)) != -1)
						{
							out.write(buffer, 0, read);
						}

						zin.closeEntry();
						out.close();
						fout.close();
					} 

					per++;
				}
				// Reached only after every entry has been read; the final event carries 100 with
				// the done flag set to true.
				progress = 100;
				publishProgress(new UnzipProgressEvent(inZipFileName, progress, true));
				zin.close();
			} catch (Exception e)
			{
				// Any failure, including a rejected entry name, posts a not-done event with the
				// last progress and makes the task return null, which sendFiles logs and then
				// skips.
				publishProgress(new UnzipProgressEvent(inZipFileName, progress, false));
				IOUtils.closeQuietly(fout);
				IOUtils.closeQuietly(zin);
				Log.i(TAG, "unzip",e);
				pathesFiles = null;
			}
			return pathesFiles;
		}

		private File _entryFile(String base, String name) throws IOException
		{
			File baseDir = new File(base).getCanonicalFile();
			File target = new File(base + name).getCanonicalFile();
			String basePath = baseDir.getPath();
			// The separator is appended so that a sibling such as "/sd/outside/x" is not taken as
			// lying inside "/sd/out".
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			if (!target.equals(baseDir) && !target.getPath().startsWith(basePath)) {
				throw new IOException("Zip entry is outside of the target folder: " + name);
			}
			return target;
		}

		@SuppressWarnings("unused")
		private void deleteZIP(String _zipFile)
		{
             File file = new File(_zipFile);
             file.delete(); //Delete the ZIP file.
		}


		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Set<String> result) {
			super.onPostExecute(result);
			// Runs on the main thread with the set returned by doInBackground, which may be null
			// after a failure.
			postman.sendFiles(to, result, String.valueOf(faceId));
		}

		@Override
		protected void onProgressUpdate(UnzipProgressEvent... values) {
			super.onProgressUpdate(values);
			// Only the first event is posted, and each publishProgress call above passes exactly
			// one.
			EventBus.getDefault().post(values[0]);
		}
	}
}
