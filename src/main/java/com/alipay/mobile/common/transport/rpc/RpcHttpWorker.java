/*
 * Specializes the base HTTP worker for RPC gateway calls, with its behaviour driven by the
 * original request and the shared transport context (mTransportContext). The constructor tags the
 * context as RPC and, when self-encryption applies, prepares a ClientRpcPack. Before sending,
 * addRpcProtocolHeaders stamps the id, trace, retry, encryption and attribute-version headers, and
 * specialRpcGoSpdy may pick an external link type. DTN-enabled requests go through RpcDtnClient
 * instead of the normal client. After a 200 response, processResponseHeader feeds retry, attribute
 * and gateway-type data back, and putSubCommonMonitor writes monitoring items into the current
 * data container.
 */
package com.alipay.mobile.common.transport.rpc;

import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdependapi.deviceinfo.DeviceInfoUtil;
import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpWorker;
import com.alipay.mobile.common.transport.http.selfencrypt.ClientRpcPack;
import com.alipay.mobile.common.transport.http.selfencrypt.SelfEncryptUtils;
import com.alipay.mobile.common.transport.ipc.TransportIPCStrategy;
import com.alipay.mobile.common.transport.monitor.UErrorCodes;
import com.alipay.mobile.common.transport.rpc.attribute.RpcAttrManager;
import com.alipay.mobile.common.transport.rpc.attribute.RpcAttribute;
import com.alipay.mobile.common.transport.utils.DataItemsUtil;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.common.transport.utils.RetryService;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

public class RpcHttpWorker extends HttpWorker {

    private static final String TAG = "HttpWorker";

    //////////////////////////////////////////////////////////////////////////////
    //                  Init method OF HTTP Worker - Begin                      //
    //////////////////////////////////////////////////////////////////////////////

    public RpcHttpWorker(HttpManager manager, HttpUrlRequest request) {
        super(manager, request);
        // bizType 1 is the RPC marker; specialRpcGoSpdy returns early for any other value.
        mTransportContext.bizType = 1;
        boolean enableRpcEncrypt = request.isAPIDefineCrypt();
        //是否使用自己的加密服务：先加密，再通过http(s)传输
        if(isUseSelfEncrypt()){
            // A pack is only built when isUseSelfEncrypt returns true. With API-defined crypt it
            // is seeded from the request's crypt flag, public key and asymmetric type. Otherwise a
            // default pack is used. This is a virtual call made after super(), so it reads the
            // request the base constructor stored.
            if(enableRpcEncrypt){
                clientRpcPack = new ClientRpcPack(request.isCrypt());
                String pub = request.getPubKey();
                String aSym = request.getaSymEncryptType();
                clientRpcPack.setSelfConfig(pub, aSym);
            }else{
                clientRpcPack = new ClientRpcPack();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //                  Init method OF HTTP Worker - End                        //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public HttpResponse executeHttpClientRequest(HttpHost target, HttpRequest request,
        HttpContext localContext){
        //add for DTN - start
        if(getOriginRequest() instanceof RpcUrlRequest && ((RpcUrlRequest)getOriginRequest()).isEnableDtn()){
            // A DTN-enabled RpcUrlRequest is handed entirely to the RpcDtnClient singleton, and
            // the superclass execution path is skipped. isCanUseExtTransport returns false for the
            // same requests, so they also never take the external transport.
            HttpResponse resp = RpcDtnClient.getInstance().execute(request, target, localContext);
            return resp;
        }
        //add for DTN - end
        return super.executeHttpClientRequest(target, request, localContext);
    }

    @Override
    public boolean isUseSelfEncrypt() {
        // There are two decision paths. With API-defined crypt, the request must have isCrypt true
        // and be on the gateway whitelist. Otherwise the global switch must be on, and the request
        // must be a non-GET RPC call, need self-encryption and be whitelisted. Then global-default
        // crypt makes encryption opt-out (isDisableEncrypt), else opt-in (isEnableEncrypt).
        // Example: a whitelisted POST RPC under global-default crypt with no disable flag yields
        // true. Any exception yields false.
        try {
            if (getOriginRequest().isAPIDefineCrypt()) {
                if (getOriginRequest().isCrypt() == false) {
                    return false;
                }
                if (SelfEncryptUtils.inGwWhiteList(mOriginRequest) == false) {
                    return false;
                }
                return true;
            } else {
                if (!SelfEncryptUtils.isRpcEncryptSwitchOn()) {
                    LogCatUtil.debug(TAG, "rpcSelfEncryptSwitch is off");
                    return false;
                }
                boolean isGetMethod = TextUtils.equals(mOriginRequest.getRequestMethod(), "GET");
                // This diagnostic log is only written when running under a debugger, and it
                // evaluates the whitelist check an extra time.
                if(MiscUtils.isDebugger(mContext)) {
                    LogCatUtil.debug(TAG, "isRpc: " + isRpcRequest()
                            + " ,isGetMethod: " + isGetMethod
                            + " ,isNeedSelfEncrypt: " + SelfEncryptUtils.isNeedSelfEncrypt()
                            + " ,isInGwWhiteList: " + SelfEncryptUtils.inGwWhiteList(mOriginRequest)
                            + " ,isDefaultGlobalCrypt: " + SelfEncryptUtils.isDefaultGlobalCrypt());
                }
                if (isRpcRequest() && !isGetMethod && SelfEncryptUtils.isNeedSelfEncrypt()&& SelfEncryptUtils.inGwWhiteList(mOriginRequest)) {
                    boolean isDefaultGlobalCrypt = SelfEncryptUtils.isDefaultGlobalCrypt();
                    if (isDefaultGlobalCrypt) {
                        boolean result = !mOriginRequest.isDisableEncrypt();
                        LogCatUtil.debug(TAG, "isDisableEncrypt: " + mOriginRequest.isDisableEncrypt()
                                + " ,result: " + result);
                        return result;
                    } else {
                        boolean result = mOriginRequest.isEnableEncrypt();
                        LogCatUtil.debug(TAG, "isEnableEncrypt: " + mOriginRequest.isEnableEncrypt()
                                + " ,result: " + result);
                        return result;
                    }
                }
                return false;
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "isUseSelfEncrypt ex:" + e.toString());
        }
        return false;
    }

    //////////////////////////////////////////////////////////////////////////////
    //               Business method OF HTTP Worker - Begin                      //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void processResponseHeader(HttpUrlRequest mOriginRequest,HttpResponse mHttpResponse) {
        // Feedback from headers is only taken for RPC requests answered with 200. Each of the
        // three helpers catches its own exceptions, so a failure in one does not stop the next.
        // The parameters shadow the fields of the same names.
        if (isRpcRequest()) {
            //重试处理
            if(mHttpResponse!= null && mHttpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                processRetryHeader(mHttpResponse);
                storeRpcServerAttr(mOriginRequest,mHttpResponse);
                putGwType(mHttpResponse);
            }
        }
    }

    @Override
    public boolean isCanUseExtTransport() {
        // This mirrors the DTN check in executeHttpClientRequest, so DTN requests never go to the
        // external transport.
        if(getOriginRequest() instanceof RpcUrlRequest && ((RpcUrlRequest)getOriginRequest()).isEnableDtn()){
            return false;
        }
        return super.isCanUseExtTransport();
    }

    @Override
    public String getTraceInfo() {
        // The result is "operationType;UUID" from request tags, with "-" for any empty tag.
        // Example: tag operationType "a.b" and no UUID gives "a.b;-". A null request gives
        // "-;-;-", and an exception gives an empty string.
        String result;
        try {
            HttpUrlRequest request = getOriginRequest();
            if (request == null)
                return "-;-;-";

            String yieldDep = valueOrDash(request.getTag("operationType"));
            String uuid = valueOrDash(request.getTag("UUID"));
            result = yieldDep + ";" + uuid;
            LogCatUtil.info(TAG, "getTraceInfo: " + result);
        } catch (Throwable t) {
            LogCatUtil.error(TAG, "[getTraceInfo] getTraceInfo Exception = " + t, t);
            result = "";
        }
        return result;
    }

    /***
     * 网络切换通知
     */
    @Override
    public void notifyNetworkState() {
        // The trace string is passed to the base overload, which carries the notification.
        notifyNetworkState(getTraceInfo());
    }
    
    //////////////////////////////////////////////////////////////////////////////
    //                Business method OF HTTP Worker - End                      //
    /////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////
    //           Private method for Business methodOF HTTP Worker - Begin               //
    /////////////////////////////////////////////////////////////////////////////

    private static void updateRetryList(String value, String operationType) {
        //update retry list
        if (TextUtils.equals(value, "1")) {
            // "1" adds the operation type to the retry list and "0" removes it. Any other value,
            // including null, leaves the list unchanged.
            addRetryOperationType(operationType);
        }else if (TextUtils.equals(value, "0")) {
            removeRetryOperationType(operationType);
        }
    }

    private static void addRetryOperationType(String operationType) {
        try {
            // RetryService failures are logged and never propagated to the response handling.
            RetryService.getInstance().addOperationTypeToRetryList(operationType);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    private static void removeRetryOperationType(String operationType) {
        try {
            RetryService.getInstance().removeOpetationTypeFromRetryList(operationType);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * This reads the same "Retryable2" header name that addRpcProtocolHeaders sends, so the
     * server's answer updates the retry list for this operation type. A missing header or an empty
     * operation type leaves the list as it is.
     */
    private void processRetryHeader(HttpResponse httpResponse) {
        try {
            Header retryHeader = httpResponse.getFirstHeader("Retryable2");
            if (retryHeader == null) {
                return;
            }
            String value = retryHeader.getValue();
            LogCatUtil.debug(TAG ,"response header [retryable] = " + value);
            String operationType = getOperationType();
            if(TextUtils.isEmpty(operationType) ) {
                LogCatUtil.debug(TAG ,"operationType is null,not rpc");
                return;
            }
            updateRetryList(value, operationType);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "processRetry ", e);
        }
    }

    private void storeRpcServerAttr(HttpUrlRequest mOriginRequest, HttpResponse response) {
        try {
            if (TextUtils.isEmpty(getOperationType())) {
                return;
            }

            // The attribute is stored under AppId_operationType, the same key
            // addRpcProtocolHeaders reads to send rpc-attr-version. A request without an AppId
            // header throws at the lookup below, and the catch turns that into a log with nothing
            // stored.
            Header rpcAttrHdr = response.getFirstHeader("x-mgs-rpc-attr");
            if (rpcAttrHdr != null) {
                String rpcAttr = rpcAttrHdr.getValue();
                if (!TextUtils.isEmpty(rpcAttr)) {
                    String appId = mOriginRequest.getHttpUriRequest().getFirstHeader("AppId").getValue();
                    //Key is AppId_operationType
                    String key = appId + "_" + getOperationType();
                    RpcAttrManager.getInstance().storeRpcAttr(key, rpcAttr);
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "processRpcServerAttr ex=" + e.toString());
        }
    }

    /**
     * Null or empty input maps to "-", keeping every trace field non-empty.
     */
    private static String valueOrDash(String result) {
        if (TextUtils.isEmpty(result))
            return "-";
        return result;
    }

    //////////////////////////////////////////////////////////////////////////////
    //           Private method for Business methodOF HTTP Worker - End                 //
    /////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////
    //               Util method for Business method OF HTTP Worker - Begin              //
    /////////////////////////////////////////////////////////////////////////////

    /***
     * 透传Monitor:是否新协议、axi上行/下行包大小和响应时间
     * Gw返回状态
     */
    @Override
    public void putSubCommonMonitor() {
        // All three calls share one try, so an exception in an earlier call skips the later ones.
        try {
            putRpcMonitorItems();
            putGatewayStatus();
            putErrorCode();
        } catch (Throwable t) {
            LogCatUtil.error(TAG, "putSubCommonMonitor ex=" + t.toString());
        }
    }

    /**
     * putMonitorItems
     */
    private void putRpcMonitorItems() {
        if (isRpcRequest()) {
            Header contentType = getTargetContentType();
            // Content type "application/rpc-ext" marks the new protocol (isNewPro=T). The aix size
            // and cost are copied from extParams as they are, even when absent from the map.
            if (this.mOriginRequest != null && null != contentType && TextUtils.equals(contentType.getValue(), "application/rpc-ext")) {
                DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "isNewPro", "T");
                if (null != mTransportContext.extParams) {
                    String aixRequestLength = mTransportContext.extParams.get("aixSize");
                    String aixResponseLength = mTransportContext.extParams.get("aixCost");
                    DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "aixSize", aixRequestLength);
                    DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "aixCost", aixResponseLength);
                }

            }
            // This recomputes the self-encryption decision rather than reading clientRpcPack, so
            // SLEN matches the header decision in addRpcProtocolHeaders.
            if (isUseSelfEncrypt()) {
                DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "SLEN", "T");
            }
            String rpcSource = mTransportContext.extParams != null ? mTransportContext.extParams.get("RPC_SOURCE") : null;
            if(!TextUtils.isEmpty(rpcSource)){
                DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "RPC_SOURCE", rpcSource);
            }
        }
    }
    /**
     *put Error Code
     */
    private void putErrorCode(){
        // A code is filled in only when ERROR is set and U_ERR_CODE is not. It defaults to task
        // timeout. Cancellation is checked first, so a canceled request carrying the login-refresh
        // message still gets the cancel code.
        String errMsg = DataItemsUtil.getDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "ERROR");
        String u_err_code = DataItemsUtil.getDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "U_ERR_CODE");
        if(!TextUtils.isEmpty(errMsg) && TextUtils.isEmpty(u_err_code)){  //"errMsg不为空" 并且  "u_err_code为空"才需要补充设置
            String errorCode = UErrorCodes.ErrCmdType.kEctAppLayerLocal + "_" + UErrorCodes.ErrorCode.kEctLocalTaskTimeout; //task超时错误码
            if(mOriginRequest.isCanceled()){
                errorCode = UErrorCodes.ErrCmdType.kEctAppLayerLocal + "_" + UErrorCodes.ErrorCode.kEctLocalCancel; //cancel错误码
            }else if(errMsg.contains("Login refresh check don't pass")){
                errorCode = UErrorCodes.ErrCmdType.kEctAppLayerLocal + "_" + UErrorCodes.ErrorCode.kEctLocalLoginRefresh; //登录刷新错误码
            }
            DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "U_ERR_CODE", errorCode);
        }
    }

    /**
     * putMonitorLogOfResponseHeader
     */
    private void putGatewayStatus() {
        // GW_RS is written only when a response exists and its Result-Status header is non-empty.
        if (null != mHttpResponse) { //Reponse不为空，说明请求不是本地异常处理的
            try {
                Header resultStateHeader = mHttpResponse.getFirstHeader("Result-Status");
                String result_state = "";
                if (resultStateHeader != null) {
                    result_state = resultStateHeader.getValue();
                }
                if (!TextUtils.isEmpty(result_state)) {
                    DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(), "GW_RS", result_state);
                }
            } catch (Throwable e) {
                LogCatUtil.error(TAG, "[putMonitorLogOfResponseHeader] Exception = " + e, e);
            }
        }
    }

    private void putGwType(HttpResponse httpResponse){
        try {
            // A missing header records "-", so gwType is always set once this runs. It only runs
            // for 200 RPC responses.
            Header gwTypeHeader = httpResponse.getFirstHeader("gwType");
            if (gwTypeHeader == null) {
                DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(),"gwType", "-");
                return;
            }
            String gwType = gwTypeHeader.getValue();
            LogCatUtil.debug(TAG ,"response header [gwType] = " + gwType);
            //网关协议
            DataItemsUtil.putDataItem2DataContainer(mTransportContext.getCurrentDataContainer(),"gwType", gwType);
        } catch (Throwable t) {
            LogCatUtil.error(TAG, "processGwType ex= "+t.toString());
        }
    }

    /**
     * 以业务定义的rpcId为准，否则生成新的rpcId
     */
    private int getRpcId(){
        try {
			HttpUrlRequest urlRequest = getOriginRequest();
			// A business-supplied "id" tag wins, for example "42" gives 42. A non-numeric tag such
			// as "abc" throws NumberFormatException, and the catch falls back to a generated id.
			if (urlRequest != null && !TextUtils.isEmpty(urlRequest.getTag("id"))) {// 以业务定义的rpcId为准
				return Integer.valueOf(urlRequest.getTag("id"));
			} else {
				return RpcCommUtils.generateRpcId();
			}
		} catch (Throwable e) {
			LogCatUtil.error(TAG, "getRpcIdInner ex= " + e.toString());
			return RpcCommUtils.generateRpcId();
		}
    }

    /**
     * 添加RPC协议相关的头：RpcId、TRACEID、重试、加密及rpc属性版本号
     */
    @Override
    public void addRpcProtocolHeaders() {
        try {
            if (!isRpcRequest()) { //非rpc请求直接返回
                return;
            }

            //1、设置rpcId和traceId
            int rpcId = getRpcId();
            // setHeader replaces any existing RpcId. The trace id joins the context UUID and the
            // rpc id, for example "u1" and 7 give "u1_7". It overwrites mTransportContext.rpcUUID,
            // so later readers of that field see the combined value.
            getTargetHttpUriRequest().setHeader("RpcId", String.valueOf(rpcId));
            String rpcUUID = mTransportContext.rpcUUID;
            String traceId = rpcUUID + "_" + rpcId;
            mTransportContext.rpcUUID = traceId;
            getTargetHttpUriRequest().setHeader("TRACEID",mTransportContext.rpcUUID);
            LogCatUtil.debug(TAG, "TRACEID:" + traceId);

            // 重试控制
            boolean supportForceRetry = getOriginRequest().isForceRetry() && TextUtils.equals(getOperationType() , "alipay.mock.test4");
            if (RetryService.getInstance().isSupportResend(getOperationType(), getOriginRequest().allowRetry)
                    || supportForceRetry) {
                getTargetHttpUriRequest().addHeader("Retryable2", "1");
            } else {
                getTargetHttpUriRequest().addHeader("Retryable2", "0");
            }

            //2、processEncrypt
            if (isUseSelfEncrypt()) {
                // These two headers tell the gateway the body uses self-encryption. They are sent
                // only when isUseSelfEncrypt returns true.
                getTargetHttpUriRequest().addHeader("x-mgs-encryption", "1");
                getTargetHttpUriRequest().addHeader("X-Content-Encoding","mgss");
            }
            //3、添加rpc属性版本号信息
            if(TransportStrategy.enableRpcAttr()) {
                // The version comes from the attribute cached by storeRpcServerAttr under
                // AppId_operationType. "0" is sent when nothing is cached, and no header is added
                // when the request has no AppId.
                Header appId = getTargetHttpUriRequest().getFirstHeader("AppId");
                if (appId != null) {
                    //Key is AppId_operationType
                    String key = appId.getValue() + "_" + getOperationType();
                    RpcAttribute rpcAttribute = RpcAttrManager.getInstance().getRpcAttr(key);
                    if (rpcAttribute == null) {
                        getTargetHttpUriRequest().addHeader("rpc-attr-version", "0");
                    } else {
                        getTargetHttpUriRequest().addHeader("rpc-attr-version", String.valueOf(rpcAttribute.getVersion()));
                    }
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "addRpcProtocolHeaders ex= " + e.toString());
        }
    }

    /**
     *是否走spdy通道
     */
    @Override
    public void specialRpcGoSpdy() {
        //仅针对Rpc请求
        try {
            // The steps below run in order, and each may overwrite choseExtLinkType, so the last
            // matching step decides. Link type 4 is chosen when local amnet transport is enabled,
            // else 2.
            if (mTransportContext.bizType != 1) {
                return;
            }

            //1**********************针对仅需要走应用层主链接(Spdy)的BgRpc协议-test4支持************************//
            applyBgRpcGoSpdy();
            //**********************************************************//

            //2****************停止使用IPC相关错误/异常的白名单中的协议********************//
            applyIpcBlackListLink();
            //**********************************************************//

            //3******************停止使用IPC相关异常的所有协议********************//
            applyGlobalRpcGoSpdy();
            //**********************************************************//

            //4********************针对一些特例不通过IPC链接走，如getApdid/assetprerpc ********************/
            // ************************************************************************************ //
            //  spdyRpcList: 直接配置为以逗号分隔的shortName，这类协议走spdy通道
            // ************************************************************************************ //
            if (isInSpdyApiList()) {
                //借助Apdid的网关地址判断是否线上环境，线上无需走spdy通道
                String apdidGwfUrl = ReadSettingServerUrl.getInstance().getGWFURL(
                    TransportEnvUtil.getContext());
                // The configured API list only applies off the online gateway, or when the request
                // URL contains "alipay.com".
                if (!MiscUtils.isOnlineUrl(apdidGwfUrl)
                    || getOriginRequest().getUrl().contains("alipay.com")) {
                    boolean enableSpdy = TransportStrategy.isEnabledTransportByLocalAmnet();
                    if (enableSpdy) {
                        mTransportContext.choseExtLinkType = 4;
                    } else {
                        mTransportContext.choseExtLinkType = 2;
                    }
                    LogCatUtil.debug(TAG, "inSpdyRpcList,API:" + getOperationType() + ",linkType=" + mTransportContext.choseExtLinkType);
                }
            }

        } catch (Throwable throwable) {
            LogCatUtil.error(TAG, "specialRpcGoSpdy ex:" + throwable.toString());
        }
    }

    /***
     * 是否在SpdyApi列表
     * 针对一些特例不通过IPC链接走，如getApdid/assetprerpc
     * spdyRpcList: 直接配置为以逗号分隔的shortName，这类协议走spdy通道
     */
    private boolean isInSpdyApiList() {
        // The config is split on commas and matched exactly, with no trimming, so an entry " a.b"
        // does not match operation type "a.b". An empty config matches nothing.
        String aIpcErrorGoSpdyString = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem
            .GO_SPDY_APIS);
        if(TextUtils.isEmpty(aIpcErrorGoSpdyString))
            return false;
        String operationType = getOperationType();
        String[] spdyApiList = aIpcErrorGoSpdyString.split(",");

        for (String spdyApi : spdyApiList) {
            if (TextUtils.equals(spdyApi, operationType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1、针对仅需要走应用层主链接(Spdy)的BgRpc协议-test4支持
     */
    private void applyBgRpcGoSpdy(){
        try {
            // Only background RPC requests within the device grayscale are moved. This step has
            // its own try, so its failure does not skip the later steps.
            if (mOriginRequest.isBgRpc()) {
                String gray = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem
                    .BGRPC_GO_SPDY_GRAY);
                if(MiscUtils.grayscaleUtdid(DeviceInfoUtil.getDeviceId(), gray)){
                    boolean enableSpdy = TransportStrategy.isEnabledTransportByLocalAmnet();
                    if (enableSpdy) {
                        mTransportContext.choseExtLinkType = 4;
                    } else {
                        mTransportContext.choseExtLinkType = 2;
                    }
                    LogCatUtil.debug(TAG, "bgrpc go spdy,API:" + getOperationType() + ",linkType= " + mTransportContext.choseExtLinkType);
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 2、停止使用IPC相关错误/异常的白名单中的协议
     */
    private void applyIpcBlackListLink(){
        //1、配置有打开
        String gray = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem
            .IPC_ERROR_GO_SPDY);
        // A request must be inside the device grayscale and on the IPC blacklist. The
        // inIPCBlackList flag is recorded in the context. Exceptions here reach specialRpcGoSpdy's
        // catch and skip the remaining steps.
        if(!MiscUtils.grayscaleUtdid(DeviceInfoUtil.getDeviceId(), gray)){
            return;
        }
        //2、操作异常黑名单
        if(!TransportIPCStrategy.isInIPCBlackList(getOperationType())){
            return;
        }
        mTransportContext.inIPCBlackList = true;
        boolean enableSpdy = TransportStrategy.isEnabledTransportByLocalAmnet();
        if (enableSpdy) {
            mTransportContext.choseExtLinkType = 4;
        } else {
            mTransportContext.choseExtLinkType = 2;
        }
        LogCatUtil.debug(TAG, "IPC black rpc go spdy,API= " + getOperationType() + ",linkType= " + mTransportContext.choseExtLinkType);
    }

    /**
     * 3、停止使用IPC相关异常的所有协议
     */
    private void applyGlobalRpcGoSpdy(){
        //1、配置有打开
        String gray = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem
            .IPC_ERROR_ALL_RPC_GO_SPDY);
        // This applies to every RPC inside the grayscale when the IPC strategy says global RPC
        // should not go down local amnet. globalRpcDownMain is recorded in the context.
        if(!MiscUtils.grayscaleUtdid(DeviceInfoUtil.getDeviceId(), gray)){
            return;
        }
        //2、不可随Localamnet下行
        if(!TransportIPCStrategy.shouldGlobalRpcDownLcalAmnet()){
            return ;
        }
        mTransportContext.globalRpcDownMain = true;
        boolean enableSpdy = TransportStrategy.isEnabledTransportByLocalAmnet();
        if (enableSpdy) {
            mTransportContext.choseExtLinkType = 4;
        } else {
            mTransportContext.choseExtLinkType = 2;
        }
        LogCatUtil.debug(TAG, "globalRpcGoSpdy,API= " + getOperationType() + ",linkType= " + mTransportContext.choseExtLinkType);
    }
    //////////////////////////////////////////////////////////////////////////////
    //                   Util method OF RPC HTTP Worker- End                    //
    ////////////////////////////////////////////////////////////////////////////


}
