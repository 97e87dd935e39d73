/*
 * Encrypts a bundled RSA private key file with FileDesUtils under a fixed DES key, and decrypts a
 * fixed Base64 RSA ciphertext with a key recovered that way. btn1 writes a DES-encrypted copy of
 * the key asset into internal storage and then runs a separate decryption of a file on external
 * storage. btn2 copies an encrypted asset to the cache, DES-decrypts it into a key file, loads the
 * private key, decrypts msg, shows the plaintext in tv_msg and deletes both temporary files.
 * Failures are only logged. onCreate binds the views and then starts TestActivity straight away.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseFragmentActivity;
import com.valvatro.minisocodelibrary.activity.test.TestActivity;
import com.valvatro.minisocodelibrary.util.FileDesUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.utils.Base64Utils;
import com.valvatro.qualityassurancesystem.utils.RSAUtils;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

public class MainActivity extends BaseFragmentActivity {

    /**
     * Base64 text of RSA ciphertext; the two private-key methods decode it before decrypting,
     * while getValueByPublicKey encrypts its characters as they stand.
     */
    private String msg="UBGcjmaf0/EsHypc2sYZx/4yjdjao8+xe9zpnU6Vfr1k7UzNvPpe8nGwpa5H2VKKHAJI" +
            "prJ0TQsMdpyLSiF1gWAm+A+9StpasuZkBbIUFL9aV2DEIyq7MtXllkz7W1WZZsUdDTGJa9xG" +
            "QRSurYwtbC1IJmDkVoTM1/q/mdbwy2E=";

    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * The one DES key passed to every FileDesUtils call; a file can only be decrypted with the
     * same key that encrypted it.
     */
    private String KEY_VALUE = "DES_KEY_PLACEHOLDER";
    @OnClick({R.id.btn1, R.id.btn2})
    void onClick(View v) {
        if (v.getId() == R.id.btn1) {
            makeFile();
        } else if (v.getId() == R.id.btn2) {
            //使用私钥解密
            getValueByPrimaryKey2();
        }
    }

    /**
     * Success is judged only by whether the File returned from decrptFile exists; a missing input
     * file is logged and nothing is written.
     */
    private void desFile() {
        File des = new File(Environment.getExternalStorageDirectory(), "TestDesFile.pem");
        File outfile = new File(getFilesDir(), "PrivateKeyFile.pem");
        if (des.exists()) {
            outfile = FileDesUtils.decrptFile(KEY_VALUE, des, outfile);
            if (outfile.exists()) {
                Log.d("msg", "解密文件成功");
            } else {
                Log.d("msg", "解密文件失败");
            }
        } else {
            Log.d("msg", "找不到TestDesFile.pem加密文件");
        }
    }

    /**
     * The encrypted output is written to internal storage, while desFile afterwards reads its own
     * input from external storage.
     */
    private void makeFile() {
        try {
            File outfile = new File(getFilesDir(), "nicaicaizheshishenme.pem");
            InputStream in = getResources().getAssets().open("pkcs8_private_key.pem");
            outfile = FileDesUtils.encrypt(KEY_VALUE, in, outfile);
            if (outfile.exists()) {
                Log.d("msg", "加密成功，路徑為：" + outfile.getAbsolutePath());
                // Asks the media scanner to index the newly written file by its file Uri.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outfile)));

                desFile();
            } else {
                Log.d("msg", "文件加密失敗");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //使用已加密的文件，需要先解密再讀取私鑰值
    private void getValueByPrimaryKey2() {
        try {
            InputStream in = getResources().getAssets().open("nicaicaizheshishenme.pem");

            // Both working files live in the app cache directory. tmp is deleted and recreated so
            // the copy starts from an empty file.
            File tmp = new File(getCacheDir(), "temp.poem");
            File outfile = new File(getCacheDir(), "temp2.poem");

            if(tmp.exists()){
                tmp.delete();
            }
            tmp.createNewFile();

            FileOutputStream fos = new FileOutputStream(tmp);

            int b;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop. Each chunk is written with
            // its real length b, so a short final read writes no stale buffer bytes; for example,
            // a 2500-byte asset is copied as 1024, 1024 and 452 bytes.
            while ((b = in.read(buffer)) >=0) {
                fos.write(buffer,0,b);
            }
            fos.close();
            in.close();

            // outfile is replaced by the File that decrptFile returns, and the key is then loaded
            // from that returned file.
            outfile = FileDesUtils.decrptFile(KEY_VALUE, tmp, outfile);

            //使用私钥解密
            PrivateKey primaryKey = RSAUtils.loadPrivateKey(new FileInputStream(outfile));
            // The text is Base64-decoded first and then RSA-decrypted; the resulting bytes are
            // turned into a String using the platform default charset.
            byte[] decryptByte = RSAUtils.decryptData(Base64Utils.decode(msg),primaryKey);
            String decryptStr=new String(decryptByte);
            tv_msg.setText("私密解密后："+decryptStr);
            Log.d("msg", "私密解密后：: "+decryptStr);

            //解完之後把臨時文件刪了
            tmp.delete();
            outfile.delete();
        } catch (Exception  e) {
            // Any exception from copying, DES decryption, key loading or RSA decryption is logged
            // with its message, and tv_msg keeps its previous text.
            Log.d("msg", "getValueByPrimaryKey: "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same decryption as getValueByPrimaryKey2, but the key is read directly from the
     * pkcs8_private_key.pem asset with no DES step.
     */
    private void getValueByPrimaryKey() {
        try {
            //加载私钥
            InputStream in = getResources().getAssets().open("pkcs8_private_key.pem");
            PrivateKey primaryKey = RSAUtils.loadPrivateKey(in);
            byte[] decryptByte = RSAUtils.decryptData(Base64Utils.decode(msg),primaryKey);
            String decryptStr=new String(decryptByte);
            tv_msg.setText("私密解密后："+decryptStr);
            Log.d("msg", "私密解密后：: "+decryptStr);
        } catch (Exception  e) {
            Log.d("msg", "getValueByPrimaryKey: "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Works in the opposite direction: it RSA-encrypts the bytes of msg with the public key asset
     * and shows the result as Base64.
     */
    private void getValueByPublicKey() {
        try {
            PublicKey publicKey = RSAUtils.loadPublicKey(getResources().getAssets().open("rsa_public_key.pem"));
            byte[] encryptByte = RSAUtils.encryptData(msg.getBytes(),publicKey);
            String afterencrypt = Base64Utils.encode(encryptByte);
            tv_msg.setText("使用公钥匙加密后："+afterencrypt);
            Log.d("msg", "使用公钥匙加密后：: "+afterencrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding searches the decor
        // view for its ids.
        setContentView(R.layout.activity_main);
        ScreenUtil.setStatusTranslucent(this);
        ButterKnife.bind(this);
        // Runs on every creation of this activity, so TestActivity opens above it right after the
        // layout is bound.
        startActivity(new Intent(this, TestActivity.class));

    }
}
