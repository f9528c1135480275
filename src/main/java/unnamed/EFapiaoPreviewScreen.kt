/*
 * Renders a Compose screen that shows invoice pages, given as HTML strings, one at a time, with
 * arrow buttons to move between them. It also draws a bottom alert to create or go back, a refresh
 * action in the app bar, and a loading overlay. Data flows in one direction: the caller emits
 * PreviewState values through a StateFlow, and the screen reads the invoice list and the two
 * loading flags from each one. User actions leave the screen only through the onBack, onRefresh
 * and onCreate callbacks. The only state kept here is the index of the visible page. Two
 * raw-string constants hold complete invoice pages that the preview function wraps in a Success
 * result, so the layout can be viewed with real markup.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Sample rendered invoices shown by the preview.
const val ordinaryInvoiceHtml = """
    <html>
    <head>
        <title>发票预览</title>
        <style type="text/css">
            html,body{
                width:100%;
                height:100%;
                margin:0;
                padding:0;
            }
            body div {
                font-family: KaiTi;
                font-size: 10px;
            }
            td{
                font-size: 10px;
            }
            ul{
                margin:0;
                padding: 0;
            }
            .song {
                font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', 'PingFang SC', 'Hiragino Sans GB',
                'Microsoft YaHei', 'Helvetica Neue', Helvetica, Arial, sans-serif, 'Apple Color Emoji',
                'Segoe UI Emoji', 'Segoe UI Symbol';
                color: blue;
                font-size: 11px;
                letter-spacing: 0px;
            }
            #img-ab {
                position: absolute;
                height: 115px;
                width: 250px;
                right: 160px;
                top: 120px;
                transform: rotate(-17deg);
                opacity: 0.5;
            }
            ul,li{
                list-style:none;
            }
            @media (min-width: 780px){
                #content{
                    margin: 0 auto;
                }

            }
            @media (max-width: 780px) {
                #content{
                    margin: 0 auto;
                }
                html{
                    transform: scale(0.7);
                    transform-origin: 50% 0 0;
                    -webkit-transform-origin:50% 0 0;
                    -ms-transform-origin:50% 0 0;
                    -moz-transform-origin:50% 0 0;
                    -o-transform-origin:50% 0 0;
                }
            }

        </style>
    </head>
    <script src='/VATFP/vat/my/js/jquery-1.11.3.min.js' type='text/javascript'></script>
    <script src='/VATFP/vat/my/js/layer-min.js' type='text/javascript'></script>
    <link href='/VATFP/vat/my/css/layer.css' rel='stylesheet' type='text/css' />
    <body>
    <div id="wp" style="color: #7F0000;letter-spacing:5px;width:100%;height:100%;" tabindex="0">
        <div  id="content" style="width:819px;padding-top: 0px; padding-bottom: 0px;border: 1px solid #BBBBBB; border-top: 2px solid #046A38;">
            <div id="div-inv" class="bigBox"  style="width: 820px;height: 590px;border: 1px solid #fefefe;margin: 0 auto;background-color: #f6f9fd;color:#7F0000;">
                <div  class="bigBox" id="div-center" style="width: 820px;height: 590px;float: left;overflow: hidden;">
                    
                    <div style="width: 819px; height: 105px;border-right: 1px solid #989899;">
                        <div id="div-header-left" style="height: 84px; width: 175px; float: left;">
                            
                            
                            
                        </div>
                        <div style="height: 84px; width: 395px; float: left;">
                            <div style="height: 40px;margin-bottom: 3px;     width: 380px;">
                                <h2 style="text-align: center;font-weight: 100;font-size:24px;">电子发票（普通发票）</h2>
                            </div>
                            <div style="height:1px;width: 300px;margin-left:34px;margin-bottom: 3px; border-bottom:1px solid #7F0000;"></div>
                            <div style="height:1px;width: 300px;margin-left:34px;margin-bottom: 3px; border-bottom:1px solid #7F0000;"></div>
                            <!--  <div style="height: 50px; border-top: 1px solid #7F0000;text-align: center;padding-top: 8px">
                                 <span style="margin:10px 0 0 0;font-size: 30px;letter-spacing: 10px; text-align: center;font-weight: 100;">发票联</span>
                             </div> -->
                        </div>
                        <div id="div-header-rigth" style="height: 65px;width: 249px;float: left;margin-top: 28px;    box-sizing: border-box;">
                            <div><span style="display: inline-block;width: 75px;    letter-spacing: 3px;margin-bottom: 24px;">发票号码：</span><span style="display: inline-block;width: 114px;letter-spacing: 0px;    color: blue;">23120104061610018650</span></div>
                            <div><span style="display: inline-block;width: 75px;    letter-spacing: 3px;">开票日期：</span><span style="display: inline-block;width: 114px;letter-spacing: 0px;    color: blue;">2023年12月01日</span></div>
                        </div>
                    </div>
                    <div style="letter-spacing:2px;width: 820px; height: 96px; border-bottom: 1px solid #7F0000;border-top: 1px solid #7F0000;font-size: 14px; ">
                        <div style="width: 35px;height: 96px; float: left;">
                            <div style="padding:8px 10px;"> 购 买 方 信 息 </div>
                        </div>
                        <div style="width: 373px;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <table style="margin-top: 28px; color: #7F0000;">
                                <tbody>
                                <tr>
                                    <td style="">名称：<span class="song"  style="letter-spacing: 1px;font-size: 12px;">123</span></td>
                                </tr>
                                <tr>
                                    <td>统一社会信用代码/纳税人识别号： <span class="song" style="font-size: 12px;"></span></td>
                                </tr>
                                </tbody>
                            </table>
                        </div>
                        <div style="width: 35px;letter-spacing:2px;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <div style="padding:8px 10px;"> 销 售 方 信 息 </div>
                        </div>
                        <div style="width: 373px;border-right: 1px solid #7F0000;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <table style="margin-top: 28px; color: #7F0000;">
                                <tbody>
                                <tr>
                                    <td style="">名称：<span class="song"
                                                          style="letter-spacing: 1px;font-size: 12px;">示例销售单位</span></td>
                                </tr>
                                <tr>
                                    <td>统一社会信用代码/纳税人识别号： <span class="song" style="font-size: 12px;">910000000000000001</span></td>
                                </tr>
                                </tbody>
                            </table>
                        </div>
                    </div>
                    


                    
                    
                        <div class="dataBox" style="width: 819px; height: 200px; border-bottom: 1px solid #7F0000;border-right: 1px solid #7F0000;">
                            <div style="height:18px;width:820px;">
                                <div style="height:18px;width: 176px;text-align: center;letter-spacing:1px;float:left;">项目名称</div>
                                <div style="height:18px;width:98px;text-align: center;letter-spacing:1px;float:left;">规格型号</div>
                                <div style="height:18px;width:46px;text-align: center;letter-spacing:1px;float:left;">单&nbsp;位</div>
                                <div style="height:18px;width:82px;text-align: center;letter-spacing:1px;float:left;">数 &nbsp;量</div>
                                <div style="height:18px;width:112px;text-align: center;letter-spacing:1px;float:left;">单 &nbsp;价</div>
                                <div style="height:18px;width:100px;text-align: center;letter-spacing:1px;float:left;">金 &nbsp;额</div>
                                <div style="height:18px;width:72px;text-align: center;letter-spacing:1px;float:left;">税率/征收率</div>
                                <div style="height:18px;width:108px;text-align: center;letter-spacing:1px;float:left;">税 &nbsp;额</div>
                            </div>
                            <div style="width:820px;height:164px;overflow:auto;">
                                <div class="dataBox"  style="width: 176px;float: left;font-size: 14px;">
                                    <div class="littleBox" style="width: 172px;height: 160px;">

                                        
                                            
                                                
                                                
                                                    <div class="song" style="letter-spacing:1px;height: 18px;color: blue; overflow: auto" title="*住宿服务*住宿费">*住宿服务*住宿费</div>
                                                
                                            
                                        
                                            
                                                
                                                
                                                    <div class="song" style="letter-spacing:1px;height: 18px;color: blue; overflow: auto" title="*住宿服务*房费">*住宿服务*房费</div>
                                                
                                            
                                        
                                    </div>

                                </div>
                                <div class="dataBox" style="width: 98px;float: left;font-size: 14px;">

                                    
                                        <div class="song"
                                             style="letter-spacing:1px;height: 18px;overflow-x: hidden"></div>
                                    
                                        <div class="song"
                                             style="letter-spacing:1px;height: 18px;overflow-x: hidden">晚</div>
                                    
                                </div>
                                <div class="dataBox" style="width: 46px;float: left;font-size: 14px;">

                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;"></div>
                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 82px;float: left;font-size: 14px">

                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 112px;float: left;font-size: 14px">

                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 100px;float: left;font-size: 14px">
                                    <div class="littleBox" style="width: 102px;height: 160px;">

                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">11.45</div>
                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">2,214.94</div>
                                        
                                    </div>

                                </div>
                                <div class="dataBox" style="width: 72px;float: left;font-size: 14px">

                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;text-align: center;">6%</div>
                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;text-align: center;">6%</div>
                                    
                                </div>
                                <div class="dataBox" style="width: 108px;float: left;font-size: 14px">
                                    <div class="littleBox" style="width: 108px;height: 160px;">

                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">0.69</div>
                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">132.90</div>
                                        
                                    </div>

                                </div>
                            </div>
                            <div style="height:18px;width:1140px;">
                                <div style="height: 18px;width:271px;text-align: center;font-size: 16px;float:left;">合 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;计</div>
                                <div class="song" style="height: 18px;width:362px;text-align: right;font-size: 16px;letter-spacing:0px;float:left;">¥2,226.39</div>
                                <div class="song" style="height: 18px;width:166px;text-align: right;font-size: 16px;letter-spacing:0px;float:left;">¥133.59</div>
                            </div>
                        </div>


                    
                    <div style="width: 820px; height: 40px; border-bottom: 1px solid #7F0000">
                        <div style="width: 250px;height: 40px; float: left;">
                            <p style="margin-top:9px;text-align: center;">价税合计（大写）</p>
                        </div>
                        <div style="width:568px;height: 40px; float: left;border-left:1px solid #7F0000;border-right:1px solid #7F0000;">
                            <div class="song" style=" height: 40px; width: 330px;padding: 10px;float: left;">
                                ⊗贰仟叁佰伍拾玖圆玖角捌分
                            </div>
                            <div style="width: 218px;height: 30px;padding-top:9px;text-align: center; float: left;">
                                <span>（小写）</span><span class="song" style="font-size: 16px;">¥2,359.98</span>
                            </div>
                        </div>
                    </div>
                    <div style="width: 820px; min-height: 86px; border-bottom: 1px solid #7F0000;font-size: 14px;">
                        <div style="width: 22px;min-height: 86px; float: left;border-left:1px solid #7F0000;">
                            <div style="padding: 15px 0 0 5px;">备 &nbsp;&nbsp; 注</div>
                        </div>
                        <div class="song"
                             style="overflow-y:auto;word-wrap:break-word;word-break: break-all;padding:5px;width: 785px;height: 75px; float: left;border-left:1px solid #7F0000;border-right:1px solid #7F0000;letter-spacing:1px;">
                            <div style="display: block; clear: both;">
                                
                            </div>
                            

                            
                                <div style="display: block; clear: both;">
                                        3359346495 RM:708#
                                </div>
                            


                            <!-- 不动产经营租赁数电票 -->
                            





                        </div>
                    </div>
                    <div style="width: 819px;height: 60px;    border-right: 1px solid #7F0000;">
                        <table style="width: 100%;height:20px;">
                            <tr>
                                <td style="width: 45%">
                                    <span style="margin-left: 20px;color: #7F0000;">开票人：</span>
                                    <span class="song" style="letter-spacing:1px;">示例开票人</span>
                                </td>
                                <!-- <td style="width: 25%">
                                    <span style="margin-left: 20px;color: #7F0000;">销售方：（章）</span>
                                </td> -->
                            </tr>
                        </table>
                    </div>
                </div>
            </div>
        </div>
    </div>
    <script type="text/javascript">
        $('#wp').focus()
        $("#commodityName").click(function(){
            var url = "/VATFP/invoicePreview/goodListDr/23120104134076661421000882553486.do";
            console.log(url);
            parent.layer.open({
                type: 2,
                content: url,
                title:"销货清单",
                area: ['850px', '550px'],
                maxmin: true
            });
        });
        document.onkeydown=function(event){
            var e = event || window.event || arguments.callee.caller.arguments[0];
            if(e && e.keyCode==27){ // 按 Esc
                if($(".layui-layer-dialog").length){
                    $(".layui-layer-dialog").remove();
                    // $(".layui-layer-dialog",window.top.document).remove();
                    $(".layui-layer-shade").remove();
                    // $(".layui-layer-shade",window.top.document).remove();


                }
                else{
                    //要做的事情
                    //TODO 这里临时解决IE上窗口无法关闭的BUG
                    //关闭当前window 层
                    $(".layui-layer-iframe").remove();
                    $(".layui-layer-shade").remove();

                    //关闭顶级window 层
                    $(".layui-layer-iframe",window.top.document).remove();
                    $(".layui-layer-shade",window.top.document).remove();

                }





            }
            if(e && e.keyCode==113){ // 按 F2
                //要做的事情

            }
            if(e && e.keyCode==13){ // enter 键
                //要做的事情

            }
        };
    </script>
    </body>
    </html>
"""

/**
 * Holds the second preview page, built from the same markup and stylesheet as ordinaryInvoiceHtml;
 * only the heading, buyer details, line amounts and remark differ. Its figures add up: amounts
 * 101.89 + 19,698.11 = 19,800.00, taxes 6.11 + 1,181.89 = 1,188.00, and the total is 19,800.00 +
 * 1,188.00 = 20,988.00. The ordinary page likewise sums to 2,226.39 + 133.59 = 2,359.98. In both
 * pages the stylesheet scales the html element to 0.7 below a 780px viewport, so the 820px invoice
 * box renders 574px wide. As a raw string it processes no escapes, and the $( jQuery calls stay
 * literal. A $ placed directly before a letter would start a string template, however, and could
 * stop this from compiling as a const.
 */
const val vatSpecialInvoiceHtml = """
    <html>
    <head>
        <title>发票预览</title>
        <style type="text/css">
            html,body{
                width:100%;
                height:100%;
                margin:0;
                padding:0;
            }
            body div {
                font-family: KaiTi;
                font-size: 10px;
            }
            td{
                font-size: 10px;
            }
            ul{
                margin:0;
                padding: 0;
            }
            .song {
                font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', 'PingFang SC', 'Hiragino Sans GB',
                'Microsoft YaHei', 'Helvetica Neue', Helvetica, Arial, sans-serif, 'Apple Color Emoji',
                'Segoe UI Emoji', 'Segoe UI Symbol';
                color: blue;
                font-size: 11px;
                letter-spacing: 0px;
            }
            #img-ab {
                position: absolute;
                height: 115px;
                width: 250px;
                right: 160px;
                top: 120px;
                transform: rotate(-17deg);
                opacity: 0.5;
            }
            ul,li{
                list-style:none;
            }
            @media (min-width: 780px){
                #content{
                    margin: 0 auto;
                }

            }
            @media (max-width: 780px) {
                #content{
                    margin: 0 auto;
                }
                html{
                    transform: scale(0.7);
                    transform-origin: 50% 0 0;
                    -webkit-transform-origin:50% 0 0;
                    -ms-transform-origin:50% 0 0;
                    -moz-transform-origin:50% 0 0;
                    -o-transform-origin:50% 0 0;
                }
            }

        </style>
    </head>
    <script src='/VATFP/vat/my/js/jquery-1.11.3.min.js' type='text/javascript'></script>
    <script src='/VATFP/vat/my/js/layer-min.js' type='text/javascript'></script>
    <link href='/VATFP/vat/my/css/layer.css' rel='stylesheet' type='text/css' />
    <body>
    <div id="wp" style="color: #7F0000;letter-spacing:5px;width:100%;height:100%;" tabindex="0">
        <div  id="content" style="width:819px;padding-top: 0px; padding-bottom: 0px;border: 1px solid #BBBBBB; border-top: 2px solid #046A38;">
            <div id="div-inv" class="bigBox"  style="width: 820px;height: 590px;border: 1px solid #fefefe;margin: 0 auto;background-color: #f6f9fd;color:#7F0000;">
                <div  class="bigBox" id="div-center" style="width: 820px;height: 590px;float: left;overflow: hidden;">
                    
                    <div style="width: 819px; height: 105px;border-right: 1px solid #989899;">
                        <div id="div-header-left" style="height: 84px; width: 175px; float: left;">
                            
                            
                            
                        </div>
                        <div style="height: 84px; width: 395px; float: left;">
                            <div style="height: 40px;margin-bottom: 3px;     width: 380px;">
                                <h2 style="text-align: center;font-weight: 100;font-size:24px;">电子发票（增值税专用发票）</h2>
                            </div>
                            <div style="height:1px;width: 300px;margin-left:34px;margin-bottom: 3px; border-bottom:1px solid #7F0000;"></div>
                            <div style="height:1px;width: 300px;margin-left:34px;margin-bottom: 3px; border-bottom:1px solid #7F0000;"></div>
                            <!--  <div style="height: 50px; border-top: 1px solid #7F0000;text-align: center;padding-top: 8px">
                                 <span style="margin:10px 0 0 0;font-size: 30px;letter-spacing: 10px; text-align: center;font-weight: 100;">发票联</span>
                             </div> -->
                        </div>
                        <div id="div-header-rigth" style="height: 65px;width: 249px;float: left;margin-top: 28px;    box-sizing: border-box;">
                            <div><span style="display: inline-block;width: 75px;    letter-spacing: 3px;margin-bottom: 24px;">发票号码：</span><span style="display: inline-block;width: 114px;letter-spacing: 0px;    color: blue;">23112917028400019178</span></div>
                            <div><span style="display: inline-block;width: 75px;    letter-spacing: 3px;">开票日期：</span><span style="display: inline-block;width: 114px;letter-spacing: 0px;    color: blue;">2023年11月29日</span></div>
                        </div>
                    </div>
                    <div style="letter-spacing:2px;width: 820px; height: 96px; border-bottom: 1px solid #7F0000;border-top: 1px solid #7F0000;font-size: 14px; ">
                        <div style="width: 35px;height: 96px; float: left;">
                            <div style="padding:8px 10px;"> 购 买 方 信 息 </div>
                        </div>
                        <div style="width: 373px;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <table style="margin-top: 28px; color: #7F0000;">
                                <tbody>
                                <tr>
                                    <td style="">名称：<span class="song"  style="letter-spacing: 1px;font-size: 12px;">示例购买单位</span></td>
                                </tr>
                                <tr>
                                    <td>统一社会信用代码/纳税人识别号： <span class="song" style="font-size: 12px;">000000000000001</span></td>
                                </tr>
                                </tbody>
                            </table>
                        </div>
                        <div style="width: 35px;letter-spacing:2px;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <div style="padding:8px 10px;"> 销 售 方 信 息 </div>
                        </div>
                        <div style="width: 373px;border-right: 1px solid #7F0000;height: 96px; float: left;border-left:1px solid #7F0000;">
                            <table style="margin-top: 28px; color: #7F0000;">
                                <tbody>
                                <tr>
                                    <td style="">名称：<span class="song"
                                                          style="letter-spacing: 1px;font-size: 12px;">示例销售单位</span></td>
                                </tr>
                                <tr>
                                    <td>统一社会信用代码/纳税人识别号： <span class="song" style="font-size: 12px;">910000000000000001</span></td>
                                </tr>
                                </tbody>
                            </table>
                        </div>
                    </div>
                    


                    
                    
                        <div class="dataBox" style="width: 819px; height: 200px; border-bottom: 1px solid #7F0000;border-right: 1px solid #7F0000;">
                            <div style="height:18px;width:820px;">
                                <div style="height:18px;width: 176px;text-align: center;letter-spacing:1px;float:left;">项目名称</div>
                                <div style="height:18px;width:98px;text-align: center;letter-spacing:1px;float:left;">规格型号</div>
                                <div style="height:18px;width:46px;text-align: center;letter-spacing:1px;float:left;">单&nbsp;位</div>
                                <div style="height:18px;width:82px;text-align: center;letter-spacing:1px;float:left;">数 &nbsp;量</div>
                                <div style="height:18px;width:112px;text-align: center;letter-spacing:1px;float:left;">单 &nbsp;价</div>
                                <div style="height:18px;width:100px;text-align: center;letter-spacing:1px;float:left;">金 &nbsp;额</div>
                                <div style="height:18px;width:72px;text-align: center;letter-spacing:1px;float:left;">税率/征收率</div>
                                <div style="height:18px;width:108px;text-align: center;letter-spacing:1px;float:left;">税 &nbsp;额</div>
                            </div>
                            <div style="width:820px;height:164px;overflow:auto;">
                                <div class="dataBox"  style="width: 176px;float: left;font-size: 14px;">
                                    <div class="littleBox" style="width: 172px;height: 160px;">

                                        
                                            
                                                
                                                
                                                    <div class="song" style="letter-spacing:1px;height: 18px;color: blue; overflow: auto" title="*住宿服务*住宿费">*住宿服务*住宿费</div>
                                                
                                            
                                        
                                            
                                                
                                                
                                                    <div class="song" style="letter-spacing:1px;height: 18px;color: blue; overflow: auto" title="*住宿服务*房费">*住宿服务*房费</div>
                                                
                                            
                                        
                                    </div>

                                </div>
                                <div class="dataBox" style="width: 98px;float: left;font-size: 14px;">

                                    
                                        <div class="song"
                                             style="letter-spacing:1px;height: 18px;overflow-x: hidden"></div>
                                    
                                        <div class="song"
                                             style="letter-spacing:1px;height: 18px;overflow-x: hidden">晚</div>
                                    
                                </div>
                                <div class="dataBox" style="width: 46px;float: left;font-size: 14px;">

                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;"></div>
                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 82px;float: left;font-size: 14px">

                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 112px;float: left;font-size: 14px">

                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                        <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;"></div>
                                    
                                </div>
                                <div class="dataBox" style="width: 100px;float: left;font-size: 14px">
                                    <div class="littleBox" style="width: 102px;height: 160px;">

                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">101.89</div>
                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">19,698.11</div>
                                        
                                    </div>

                                </div>
                                <div class="dataBox" style="width: 72px;float: left;font-size: 14px">

                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;text-align: center;">6%</div>
                                    
                                        <div class="song"
                                             style="text-align:center;letter-spacing:0px;height: 18px;text-align: center;">6%</div>
                                    
                                </div>
                                <div class="dataBox" style="width: 108px;float: left;font-size: 14px">
                                    <div class="littleBox" style="width: 108px;height: 160px;">

                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">6.11</div>
                                        
                                            <div class="song" style="text-align:right;letter-spacing:0px;height: 18px;text-align: center;">1,181.89</div>
                                        
                                    </div>

                                </div>
                            </div>
                            <div style="height:18px;width:1140px;">
                                <div style="height: 18px;width:271px;text-align: center;font-size: 16px;float:left;">合 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;计</div>
                                <div class="song" style="height: 18px;width:362px;text-align: right;font-size: 16px;letter-spacing:0px;float:left;">¥19,800.00</div>
                                <div class="song" style="height: 18px;width:166px;text-align: right;font-size: 16px;letter-spacing:0px;float:left;">¥1,188.00</div>
                            </div>
                        </div>


                    
                    <div style="width: 820px; height: 40px; border-bottom: 1px solid #7F0000">
                        <div style="width: 250px;height: 40px; float: left;">
                            <p style="margin-top:9px;text-align: center;">价税合计（大写）</p>
                        </div>
                        <div style="width:568px;height: 40px; float: left;border-left:1px solid #7F0000;border-right:1px solid #7F0000;">
                            <div class="song" style=" height: 40px; width: 330px;padding: 10px;float: left;">
                                ⊗贰万零玖佰捌拾捌圆整
                            </div>
                            <div style="width: 218px;height: 30px;padding-top:9px;text-align: center; float: left;">
                                <span>（小写）</span><span class="song" style="font-size: 16px;">¥20,988.00</span>
                            </div>
                        </div>
                    </div>
                    <div style="width: 820px; min-height: 86px; border-bottom: 1px solid #7F0000;font-size: 14px;">
                        <div style="width: 22px;min-height: 86px; float: left;border-left:1px solid #7F0000;">
                            <div style="padding: 15px 0 0 5px;">备 &nbsp;&nbsp; 注</div>
                        </div>
                        <div class="song"
                             style="overflow-y:auto;word-wrap:break-word;word-break: break-all;padding:5px;width: 785px;height: 75px; float: left;border-left:1px solid #7F0000;border-right:1px solid #7F0000;letter-spacing:1px;">
                            <div style="display: block; clear: both;">
                                
                            </div>
                            

                            
                                <div style="display: block; clear: both;">
                                        3356494364 RM:811#
                                </div>
                            


                            <!-- 不动产经营租赁数电票 -->
                            





                        </div>
                    </div>
                    <div style="width: 819px;height: 60px;    border-right: 1px solid #7F0000;">
                        <table style="width: 100%;height:20px;">
                            <tr>
                                <td style="width: 45%">
                                    <span style="margin-left: 20px;color: #7F0000;">开票人：</span>
                                    <span class="song" style="letter-spacing:1px;">示例开票人</span>
                                </td>
                                <!-- <td style="width: 25%">
                                    <span style="margin-left: 20px;color: #7F0000;">销售方：（章）</span>
                                </td> -->
                            </tr>
                        </table>
                    </div>
                </div>
            </div>
        </div>
    </div>
    <script type="text/javascript">
        $('#wp').focus()
        $("#commodityName").click(function(){
            var url = "/VATFP/invoicePreview/goodListDr/23112916503184710276001714914135.do";
            console.log(url);
            parent.layer.open({
                type: 2,
                content: url,
                title:"销货清单",
                area: ['850px', '550px'],
                maxmin: true
            });
        });
        document.onkeydown=function(event){
            var e = event || window.event || arguments.callee.caller.arguments[0];
            if(e && e.keyCode==27){ // 按 Esc
                if($(".layui-layer-dialog").length){
                    $(".layui-layer-dialog").remove();
                    // $(".layui-layer-dialog",window.top.document).remove();
                    $(".layui-layer-shade").remove();
                    // $(".layui-layer-shade",window.top.document).remove();


                }
                else{
                    //要做的事情
                    //TODO 这里临时解决IE上窗口无法关闭的BUG
                    //关闭当前window 层
                    $(".layui-layer-iframe").remove();
                    $(".layui-layer-shade").remove();

                    //关闭顶级window 层
                    $(".layui-layer-iframe",window.top.document).remove();
                    $(".layui-layer-shade",window.top.document).remove();

                }





            }
            if(e && e.keyCode==113){ // 按 F2
                //要做的事情

            }
            if(e && e.keyCode==13){ // enter 键
                //要做的事情

            }
        };
    </script>
    </body>
    </html>

"""

/**
 * Is a stateless screen apart from the page index. It reads everything it shows from previewState
 * and reports taps through the three callbacks, so the caller decides what happens on back,
 * refresh and create. The back arrow and the alert's dismiss button both call onBack. The refresh
 * text calls onRefresh, and the alert's confirm button calls onCreate. The screen never writes to
 * previewState.
 */
@Composable
fun EFapiaoPreviewScreen(
    previewState: StateFlow<PreviewState>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onCreate: () -> Unit,
) {
    // Subscribes to the flow for the life of this composition and starts from the flow's current
    // value. Every new PreviewState triggers a recomposition, which rebuilds invoiceHtmls and
    // re-evaluates the loading overlay condition.
    val state = previewState.collectAsState()
    // Builds the list of pages from the data of previewInvoices. When data is null the list is
    // empty, so no HtmlView or arrows are drawn at all. An entry whose invoiceHtml is null becomes
    // an empty string rather than being dropped. That keeps the page count equal to the number of
    // preview entries, so two entries always give two pages even if one has no markup.
    val invoiceHtmls = state.value.previewInvoices.data?.map { it.invoiceHtml.orEmpty() } ?: listOf()

    // Fills the window and applies systemBarsPadding, so nothing is drawn under the status or
    // navigation bars. The screen background comes from the app theme. TopStart alignment pins the
    // app bar Column, which declares no size of its own, to the top-left of this area.
    Box(
        modifier = Modifier
            .background(AppTextTheme.colors.screenBackground)
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Holds the invoice page, the arrows, the bottom alert and the loading overlay. The 56dp
        // top padding keeps them below the app bar, which is declared later in the outer Box. In a
        // Box, children declared later draw on top, so within this area the alert covers the page
        // and the loading view covers both.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 56.dp)
        ) {
            // Guards the indexing below: with an empty list, invoiceHtmls[index.value] would throw
            // even at index 0. When there are no pages, only the alert and possibly the loading
            // view are shown.
            if (invoiceHtmls.isNotEmpty()) {
                // Keeps the current page across recompositions without a key. It survives new
                // PreviewState emissions for as long as this branch stays composed. If the list
                // becomes empty, the branch leaves composition and the remembered value is
                // discarded. The next non-empty list then starts again at index 0.
                val index = remember { mutableStateOf(0) }

                // Shows only the page at the current index. Tapping an arrow changes index.value,
                // which recomposes this block and passes HtmlView a different HTML string. No
                // other page is composed at the same time.
                HtmlView(
                    invoiceHtmls[index.value],
                    {},
                )

                // Shows a back arrow on every page except the first, centred on the left edge. It
                // reuses the right-pointing arrow drawable and turns it 180 degrees with
                // graphicsLayer, so no separate left-arrow resource is needed. The rotation is
                // about the centre of a square, so the layout bounds do not move. Padding sits
                // before clickable, so of the 50dp size only the inner 50 - 2 × 8 = 34dp square
                // reacts to taps.
                if (index.value != 0) {
                    // Decrements the index on tap. The arrow is only composed when the index is
                    // above 0, so a tap can lower it to 0 at most. Once it reaches 0 this arrow
                    // disappears on the next recomposition.
                    Image(
                        painter = painterResource(R.drawable.ic_vec_arrow_right_with_shadow),
                        contentDescription = "Preview Invoice",
                        modifier = Modifier
                            .size(50.dp)
                            .padding(8.dp)
                            .align(Alignment.CenterStart)
                            .graphicsLayer { rotationZ = 180f }
                            .testTag("previewButton")
                            .clickable(
                                onClick = {
                                    index.value--
                                }
                            )
                    )
                }

                // Shows the next arrow on the right edge only while the first page is visible and
                // there is more than one page. With the two preview pages, index 0 shows only this
                // arrow. After one tap, index 1 shows only the back arrow from the block above.
                // With a single page, neither arrow is ever shown.
                if (index.value == 0 && invoiceHtmls.size > 1) {
                    // Increments the index on tap, without rotation this time, so the drawable
                    // points right as drawn. As with the back arrow, the 8dp padding comes before
                    // clickable, which leaves a 34dp tappable square inside the 50dp image.
                    Image(
                        painter = painterResource(R.drawable.ic_vec_arrow_right_with_shadow),
                        contentDescription = "Next Invoice",
                        modifier = Modifier
                            .size(50.dp)
                            .padding(8.dp)
                            .align(Alignment.CenterEnd)
                            .testTag("nextButton")
                            .clickable(
                                onClick = {
                                    index.value++
                                }
                            )
                    )
                }
            }

            // Pins the create prompt to the bottom-left of the content area, drawn over the lower
            // part of the invoice page. dismissable is false, and the cancel button is wired to
            // onBack, the same callback as the app bar arrow. Confirming calls onCreate, which the
            // caller is expected to answer with a new confirmResult state. The three strings are
            // read from resources on each recomposition.
            BottomAlert(
                modifier = Modifier
                    .align(Alignment.BottomStart),
                message = stringResource(id = R.string.e_fapiao_form_preview_create_alert),
                confirmText = stringResource(id = R.string.e_fapiao_form_create),
                dismissText = stringResource(id = R.string.e_fapiao_form_cancel),
                dismissable = false,
                onConfirm = onCreate,
                onDismiss = onBack,
            )

            // Shows the overlay while either the preview list or the create confirmation is
            // Loading. Both are compared with == against the Loading value, so any other state
            // hides it. For example, previewInvoices as Success with confirmResult as Loading
            // still shows the overlay. The overlay is declared last in this Box, so it covers the
            // page, the arrows and the alert.
            if (state.value.previewInvoices == Loading || state.value.confirmResult == Loading) {
                // Fills the content area so that, while shown, it sits on top of the page, the
                // arrows and the bottom alert. The app bar lies outside this Box and is declared
                // after it, so the back arrow and the refresh text stay visible during loading.
                ComposeLoadingView(
                    modifier = Modifier.fillMaxSize(),
                    showProgress = true,
                )
            }
        }

        // Is declared after the content Box, so the app bar draws on top of it. The Column has no
        // size modifier and wraps its children; the outer Box's TopStart alignment places it in
        // the corner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a 6dp gap above the app bar row inside the system-bar-padded area, pushing the
            // title and refresh action slightly down from the top.
            Spacer(
                modifier = Modifier
                    .height(6.dp)
            )

            // Stacks the refresh text over the app bar, so it can be aligned to the bar's right
            // end without changing the app bar's own layout.
            Box {
                // Draws the title bar with the preview title. Its back action calls onBack, which
                // is also the handler for the bottom alert's cancel button. titleTag gives tests a
                // stable way to find the title.
                BackButtonBar.AppBar(
                    title = stringResource(id = R.string.e_fapiao_preview_title),
                    titleTag = "efapiaoPreviewAppBarTitle",
                    onBack = onBack
                )

                // Calls onRefresh on tap. The 16dp end padding comes before clickable, so the gap
                // to the right edge is not tappable, only the text itself. The refresh only asks
                // the caller to act; whatever it loads reaches the screen as a new PreviewState
                // through previewState.
                Text(
                    text = stringResource(id = R.string.e_fapiao_preview_refresh),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .testTag("refresh")
                        .align(Alignment.CenterEnd)
                        .clickable(
                            onClick = { onRefresh() }
                        ),
                    color = colorResource(id = R.color.secondaryColor),
                    style = AppTextTheme.typography.actionText
                )
            }
        }
    }
}

/**
 * Renders the screen in the Compose tooling preview with both sample invoice pages. The index
 * starts at 0, so the ordinary invoice is shown first along with the next arrow.
 */
@Preview
@Composable
fun EFapiaoPreviewScreenPreview() {
    // Passes a MutableStateFlow that nothing updates, so the preview shows one fixed state. Only
    // the invoice list is passed to PreviewState, and its other values take their defaults. The
    // callbacks do nothing, so the refresh, back and alert buttons have no visible effect. The
    // arrows still switch pages because the index is local state.
    EFapiaoPreviewScreen(
        previewState = MutableStateFlow(
            PreviewState(
                Success(
                    listOf(
                        EFapiaoPreviewData(invoiceHtml = ordinaryInvoiceHtml),
                        EFapiaoPreviewData(invoiceHtml = vatSpecialInvoiceHtml),
                    )
                )
            )
        ),
        onBack = {},
        onCreate = {},
        onRefresh = {},
    )
}
