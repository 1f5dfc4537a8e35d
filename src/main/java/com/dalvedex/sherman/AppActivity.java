/*
 * Game activity that installs APK files found under the app's external directory, caches product
 * info fetched from a game server, starts Alipay payments with an order string signed by the
 * server, and opens user-center pages in the browser. Product info lives in two static
 * collections. requireSDKIAPInfo and requireIAPInfoLocal fill them, and
 * getPlatformIapParamWithCode reads them, so fields exist only after a request has succeeded. A
 * payment first waits for the pay server's reply, then runs the Alipay call on a new thread.
 */
package com.dalvedex.sherman;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalvedex.base.BaseActivity;
import com.dalvedex.util.HttpsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends BaseActivity {
    static Cocos2dxActivity sharedActivity;

    
    
    public static final String TAG="alipay-sdk";
    
    private static final int SDK_PAY_FLAG = 1;
     
    private static final int SDK_CHECK_FLAG = 2;
 
    private final String appId="YOUR_ALIPAY_APP_ID";

    private static final String orderLen="24";

    private static final String payType="53";

    @Override
    public void callAndriodDataCount(String eventName, String levelInfo)
    {
        // Only the "install-apk" event, matched case-insensitively, does anything; levelInfo is
        // then a path relative to the base directory.
        if(eventName.equalsIgnoreCase("install-apk"))
        {
            // The ".." child of the external files directory canonicalizes to its parent, the
            // app's own external directory.
            File baseDir = getContext().getExternalFilesDir("..");
            File file = new File(baseDir, levelInfo);
            // A null parent is allowed by new File, so the null check can come after it. Missing
            // files and paths that escape the base, such as "../../x.apk", both get the not-found
            // toast.
            if (baseDir == null || !file.exists() || !isInsideFolder(baseDir, file))
            {
                // Posts the toast to the UI thread, whichever thread called this method.
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(AppActivity.this, "<File not found>\n" + levelInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {
                Intent intent = new Intent();
                // NEW_TASK starts the viewer as its own task, and the APK MIME type routes the
                // file to the package installer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }
    }

    private static boolean isInsideFolder(File base, File file)
    {
        try {
            String basePath = base.getCanonicalPath();
            // The trailing separator blocks sibling-prefix matches: base /a/b becomes /a/b/, so
            // /a/bc/x.apk is rejected and /a/b/x.apk passes.
            if (!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            // Canonical paths resolve ".", ".." and symlinks before the prefix test.
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the base.
            return false;
        }
    }

    /**
     * Maps each product code to its fields. It is static, so entries outlive any single activity
     * instance.
     */
    static private HashMap<String, HashMap<String, String>> localProductDic = new HashMap<String, HashMap<String, String>>();
    /**
     * Holds the codes reported as available by the latest request; its size alone decides the
     * callback value.
     */
    static private ArrayList<String> requestList = new ArrayList<String>();

    public void iapInfoCallback(ArrayList<String> arrayList)
    {
        // Sends 0 when no product is available and 1 when at least one is; the codes themselves
        // are not passed.
        if(arrayList.size() == 0)
        {
            onRequestIapInfoCallback(0);
        }
        else
        {
            onRequestIapInfoCallback(1);
        }
    }

    public String getPlatformIapParamWithCode(String strProCode, int key){
        // Unknown codes, and fields the server left out, both return an empty string.
        HashMap<String, String> subDic = localProductDic.get(strProCode);
        if(subDic == null)
        {
            Log.d("zyclog", "no subDic");
            return "";
        }
        String chkKey = "";
        // Keys 0 to 4 select a field; any other key returns an empty string without a lookup.
        if(key == 0){
            chkKey = "description";
        } else if(key == 1) {
            chkKey = "localizedTitle";
        } else if(key == 2) {
            chkKey = "localizedDescription";
        } else if(key == 3) {
            chkKey = "price";
        } else if(key == 4) {
            chkKey = "productid";
        }  else {
            return "";
        }
        String ret = subDic.get(chkKey);
        if(ret == null)
            return "";
        return ret;
    }
	
    private void requireIAPInfoLocal(String productString, String serverUrl)
    {
        // Posts the whole pipe-separated list once as codeList. The reply is read as a JSON object
        // keyed by product code.
        String realUrl = serverUrl + "/getProductInfo";

        Map<Object, Object> data=new HashMap<Object, Object>();
        data.put("codeList", productString);
        String result = HttpsHelper.doPost(realUrl, data, "utf-8", getContext());

        // An empty reply leaves both collections untouched, so the caller then reports 0.
        if(result.length() != 0)
        {
            // decode json
            String[] prodList = productString.split("\\|");
            try {
                JSONObject newjson = new JSONObject(result);
                // iterator on result
                for(int i = 0; i < prodList.length; i++)
                {
                    HashMap<String, String> subDic = new HashMap<String, String>();
                    // Only codes found in the reply join requestList. Codes missing from the reply
                    // are cached with an empty map, so later requests treat them as known. For
                    // example, with request A|B and only A in the reply, A is reported now, and B
                    // later counts as available but returns an empty string for every field.
                    if(newjson.has(prodList[i]))
                    {
                        JSONObject oneProd = newjson.getJSONObject(prodList[i]);

                        if(oneProd.has("description"))
                            subDic.put("description", oneProd.getString("description"));

                        if(oneProd.has("localizedTitle"))
                            subDic.put("localizedTitle", oneProd.getString("localizedTitle"));

                        if(oneProd.has("localizedDescription"))
                            subDic.put("localizedDescription", oneProd.getString("localizedDescription"));

                        if(oneProd.has("productid"))
                            subDic.put("productid", oneProd.getString("productid"));

                        if(oneProd.has("price"))
                            subDic.put("price", oneProd.getString("price"));

                        localProductDic.put(prodList[i], subDic);
                        requestList.add(prodList[i]);
                    }
                    else
                    {
                        // no this param
                        Log.d("zyclog", "root don't has:" + prodList[i]);
                        localProductDic.put(prodList[i], subDic);
                    }
                }
            } catch (JSONException e) {
                // A parse error ends the loop. Products handled before the error stay cached and
                // listed.
                e.printStackTrace();
                Log.d("zyclog", "JSON decode failed:" + result);
            }
        }
    }

    public void requireSDKIAPInfo(String productCodeString
            , String serverUrl)
    {
        // get data from local data first
        String[] prodList = productCodeString.split("\\|");
        requestList.clear();

        for(int i = 0; i < prodList.length; i++)
        {
            HashMap<String, String> localData = localProductDic.get(prodList[i]);
            if(localData == null)
            {
                // A single uncached code discards the partial list and refetches every code.
                // Cached entries are then overwritten by the new reply.
                requestList.clear();
                requireIAPInfoLocal(productCodeString, serverUrl);
                iapInfoCallback(requestList);
                return;
            }
            else
            {
                requestList.add(prodList[i]);
            }
        }
        // Reached only when every code was cached, so all codes are reported without a server
        // call.
        iapInfoCallback(requestList);
    }

    static private String serverUrl = "";

    // pay results are posted here but not handled
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {@Override
    public void handleMessage(Message msg) {
    };};

    @Override
    public void IntentPayActivity(String serverName
            , String serverAddress
            , int accountGuid
            , String accountName
            , String goodsID
            , int payPlatform
            , int isAutoPlay
            , String goodsDescription){

        String payServerUrl;
        // For "name#url", the part after the first '#' is used. Without '#', the whole address is
        // the pay server.
        String[] addressParts=serverAddress.split("#");
        if (addressParts.length>1) {
            payServerUrl = addressParts[1];
        }else {
            payServerUrl=serverAddress;
        }
        Map<Object, Object> data=new HashMap<>();
        data.put("accountid",String.valueOf(accountGuid));
        data.put("serverName",serverName);
        data.put("appId",appId);
        data.put("productId",goodsDescription);
        data.put("intention", String.valueOf(isAutoPlay));
        // Sends accountGuid, serverName, the app id, goodsDescription as productId, and isAutoPlay
        // as intention. The reply is the signed order string handed to Alipay.
        final String payInfo=HttpsHelper.doPost(payServerUrl+"/tornadoAlipayGetSign",data,"utf-8",getContext());

        // With no order string, no payment starts and nothing is reported back.
        if (payInfo.length()<=0) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AppActivity.this);
                // payV2 blocks until the user finishes or leaves the Alipay flow; true asks it to
                // show a loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map reaches mHandler on the looper of the thread that constructed the
                // activity.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public String getUserCenterActivityWithKey(){
        // Returns key:label pairs joined by '|'. The keys are the ones
        // IntentUserCenterActivityWithKey handles.
        return "account_bind:账号绑定|forgot_username:忘记账号|forgot_password:忘记密码";

    }

    public void IntentUserCenterActivityWithKey(String key){
        // Keys match case-insensitively, and an unknown key opens nothing.
        if(key.equalsIgnoreCase("forgot_username")){
            super.openURLInSystemExplorer("http://portal.game-site.example/find_id.html");
        } else if (key.equalsIgnoreCase("forgot_password")) {
            super.openURLInSystemExplorer("http://portal.game-site.example/index.html");
        } else if (key.equalsIgnoreCase("account_bind")) {
            super.openURLInSystemExplorer("http://portal.game-site.example/id_binding.html");
        }
    }
}
