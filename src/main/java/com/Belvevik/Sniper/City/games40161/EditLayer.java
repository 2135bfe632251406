/*
 * Redeems gift codes. freeStr holds the codes, and freedata[i] records whether code i has been
 * used, persisted as 13 ints in a private file. The constructor loads that file, or creates it on
 * first run, and builds a Handler. setEdit sends message 1 to the Handler, which shows an input
 * dialog. A matching unused code is marked used, granted through FullVar, and saved at once.
 */
package com.Belvevik.Sniper.City.games40161;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class EditLayer {

	public Activity instance;

	public Handler mHandler;
	/**
	 * Private app file holding one int per code, in the same order that SaveData writes and
	 * readData reads.
	 */
	public static final String SaveStr = "jsweiq.dat";
	/**
	 * freedata[i] is 0 while code freeStr[i] is unused and 1 once it is redeemed; both arrays are
	 * paired by index.
	 */
	public int[] freedata = new int[13];
	public String[] freeStr = { "ver3", "hnt9", "gbs7", "at9b", "98nb", "vf6u",
			"vvx6", "nmr3", "tas5", "wu7b", "bcv5", "dfe3", "bve6" };

	public static String nameString;

	public EditLayer(Activity instance) {

		this.instance = instance;

		readData();
		// The no-argument Handler binds to the constructing thread's Looper, so the dialog is
		// always built on that thread, wherever setEdit is called from.
		mHandler = new Handler() {
			@SuppressWarnings("deprecation")
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:

					final EditText inputServer = new EditText(instance);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							instance);
					builder.setTitle("请填写礼品卡ID").setView(inputServer)
							.setNegativeButton("取消", null);
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									inputServer.getText().toString();

									nameString = inputServer.getText()
											.toString();

									// The match is exact and case-sensitive; unlisted input gets
									// the "does not exist" toast.
									if (getEditData(nameString)) {
										for (int i = 0; i < freedata.length; i++) {

											if (nameString.equals(freeStr[i])) {

												if (freedata[i] == 0) {

													freedata[i] = 1;
													// The grant is followed by an immediate save, so the
													// code stays used after a restart.
													FullVar.fullVar
															.buySuccess(3);
													SaveData();
													Toast.makeText(
															MID.mid,
															"获取成功",
															100)
															.show();
												} else if (freedata[i] == 1) {
													Toast.makeText(
															MID.mid,
															"此礼品ID已使用",
															100)
															.show();
												}
											}
										}
									} else {
										Toast.makeText(
												MID.mid,
												"礼品ID不存在",
												100).show();
									}
								}
							});
					builder.show();

					break;
				}
			}
		};

	}

	/**
	 * Overwrites the file in private mode with all 13 flags; any I/O error is printed and
	 * otherwise ignored.
	 */
	public void SaveData() {

		try {

			FileOutputStream saveOutFile = instance.openFileOutput(
					SaveStr, 0);

			DataOutputStream saveOut = new DataOutputStream(saveOutFile);

			for (int i = 0; i < freedata.length; i++) {
				saveOut.writeInt(freedata[i]);
			}
			saveOut.close();
			saveOutFile.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean getEditData(String newName) {
		for (int i = 0; i < freedata.length; i++) {
			if (newName.equals(freeStr[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * On any read failure, including a missing file on first run, the current flags (all zero in a
	 * new array) are written out as the initial file.
	 */
	public void readData() {
		try {
			FileInputStream in = instance.openFileInput(SaveStr);
			DataInputStream dIn = new DataInputStream(in);

			for (int i = 0; i < freedata.length; i++)
				freedata[i] = dIn.readInt();
			dIn.close();
			in.close();
		} catch (Exception e) {
			// 读取失败时写入初始数据
			SaveData();
		}
	}

	/**
	 * Only posts the message; the dialog itself is shown by the Handler.
	 */
	public void setEdit() {

		mHandler.sendEmptyMessage(1);

	}

}
