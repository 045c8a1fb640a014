/*
 * Fills each row of an order list from JSON order records held by the MyOrdersMainActivity passed
 * in. The adapter keeps no copy: getCount, getItem and getView read the activity's
 * m_initactivity.ordershowlist on every call. getView inflates or reuses a row and caches its
 * views in a ViewHolder stored as the row's tag. It then writes the order number, status, image,
 * name, provider, prices, quantity and total. Each field written here gets fallback text when its
 * value is absent, so nothing is left over from a recycled row.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.myorders.main.MyOrdersMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class MyOrdersAdapter extends BaseAdapter {
	/**
	 * 容器的上下文
	 */
	MyOrdersMainActivity m_context;

	/**
	 * ListView数据
	 */
	ViewHolder viewholder;

	/**
	 * 图片加载类
	 */
	public ImageLoader imageLoader = null;
    /**
     * Built once in the constructor and passed to every displayImage call. One drawable covers
     * loading, an empty URI and a failed load. Images are cached in memory and on disk, are not
     * scaled (ImageScaleType.NONE) and are decoded as RGB_565.
     */
    public DisplayImageOptions options = null;

	/**
	 * LayoutInflater
	 */
	private LayoutInflater inflater;

	/**
	 * <strong>方法说明</strong>:<br>
	 * 初始化构造方法<br>
	 * 
	 * @param context
	 */
	public MyOrdersAdapter(MyOrdersMainActivity context) {
		m_context = context;

		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)
		.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
		.build();
	
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的行数
	 * 
	 * @return int
	 */
	@Override
	public int getCount() {
		// The length is read from the activity's list each time, so the ListView sees a changed
		// list only after notifyDataSetChanged is called.
		return m_context.m_initactivity.ordershowlist.length();
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的每条信息
	 * 
	 * @param position
	 * @return Object
	 */
	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.ordershowlist.opt(position);
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的行号，一般默认返回position即可
	 * 
	 * @param position
	 * @return long
	 */
	@Override
	public long getItemId(int position) {
		// Ids are only positions, so they shift when orders are inserted or removed and do not
		// identify an order.
		return position;
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 设置ListView的内容
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is created on every call but is kept only when a row is inflated; for a
		// recycled row it is replaced by the holder stored in the tag. The holder lives in a
		// field, so it always refers to the row bound last.
		viewholder = new ViewHolder();
		if (convertView == null) {
			// With a null parent and attachToRoot false, the row is returned unattached for the
			// ListView to add, and its root layout params are not taken from the parent.
			convertView = inflater.inflate(R.layout.list_orderitemlist, null,
					false);
			viewholder.orderid = (TextView) convertView
					.findViewById(R.id.order_orderid); // 订单编号
			viewholder.orderstatus = (TextView) convertView
					.findViewById(R.id.order_orderstatus); // 订单状态
			viewholder.productimg = (ImageView) convertView
					.findViewById(R.id.orderimg); // 商品图片
			viewholder.productname = (TextView) convertView
					.findViewById(R.id.order_productname); // 商品名称
			viewholder.orgname = (TextView) convertView
					.findViewById(R.id.order_orgname); // 商品提供者
			viewholder.originalprice = (TextView) convertView
					.findViewById(R.id.order_orderoriginalprice); // 商品原价
			viewholder.favourprice = (TextView) convertView
					.findViewById(R.id.order_orderfavourprice); // 商品实际价格
			viewholder.quantity = (TextView) convertView
					.findViewById(R.id.order_quantity); // 商品数量
			viewholder.type = (TextView) convertView
					.findViewById(R.id.order_ordertypetitle); // 订单分类
			viewholder.info = (TextView) convertView
					.findViewById(R.id.order_orderinfo); // 订单商品信息
			viewholder.price = (TextView) convertView
					.findViewById(R.id.order_orderprice); // 订单价格
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// The element is cast without a check, so a non-JSONObject element fails the cast here.
		JSONObject order = (JSONObject) m_context.m_initactivity.ordershowlist
				.opt(position);
		CommonMethod.SystemOutLog("order", order);

		// 订单编号
		if(order.opt("TJ_ID") != null){
			viewholder.orderid.setText("" + order.opt("TJ_ID"));
		}else{
			viewholder.orderid.setText("暂无");
		}
		
		// 订单状态
		if(order.opt("STATUS") != null){
			viewholder.orderstatus.setText("" + order.opt("STATUS"));
		}else{
			viewholder.orderstatus.setText("暂无");
		}
		
		// 商品图片
		if(order.opt("PRODUCT_ICON_IMG") != null){
			String imagesurl = "http://www.healthsite.example"
					+ order.opt("PRODUCT_ICON_IMG").toString();
			
			imageLoader.displayImage(imagesurl, viewholder.productimg, options);
		}else{
			// A load still pending for the recycled row is cancelled, and the default image is set
			// directly to clear what that row showed.
			imageLoader.cancelDisplayTask(viewholder.productimg);
			viewholder.productimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		
		// 商品名称
		if(order.opt("PRODUCT_NAME") != null){
			viewholder.productname.setText("" + order.opt("PRODUCT_NAME"));
		}else{
			viewholder.productname.setText("暂无");
		}
		
		// 商品提供者
		String code = ""+order.opt("CODE");
		// String concatenation turns a missing CODE into the text "null". That never equals "PZ",
		// so such orders take the ORG_NAME branch.
		if(code.equals("PZ")){
			String productname = ""+order.opt("PRODUCT_NAME");
			// For PZ orders the provider is chosen from keywords in the product name instead of
			// ORG_NAME. Both keywords lead to the same fixed label, and a name with neither
			// keyword shows 暂无.
			if(productname.contains("陪诊")){
				viewholder.orgname.setText("提供者:样例服务商");
			}else if(productname.contains("陪护")){
				viewholder.orgname.setText("提供者:样例服务商");
			}else{
				viewholder.orgname.setText("提供者:暂无");
			}
			
		}else{
			if(order.opt("ORG_NAME") != null){
				viewholder.orgname.setText("提供者:" + order.opt("ORG_NAME"));
			}else{
				viewholder.orgname.setText("提供者:暂无");
			}
		}
		
		// 商品原价
		if(!order.isNull("PRICE_AMOUNT")){
			// isNull is true for both a missing key and a JSON null, and either case shows 0.00.
			// Otherwise the value is turned into text and parsed, so 12.5 becomes "12.50". Text
			// that is not a number makes parseDouble throw NumberFormatException out of getView.
			// Unlike the real price, this line has no ¥ prefix.
			viewholder.originalprice.setText("" + String.format("%.2f",Double.parseDouble(order.opt("PRICE_AMOUNT")+"")));
		}else{
			viewholder.originalprice.setText("0.00");
		}
		
		// 商品实际价格
		if(!order.isNull("PRICE_REAL")){
			// Parsed the same way as the original price, but with ¥ in front; for example, 8
			// becomes "¥8.00".
			viewholder.favourprice.setText("¥"+String.format("%.2f",Double.parseDouble(order.opt("PRICE_REAL")+"")));
		}else{
			viewholder.favourprice.setText("¥0.00");
		}
		
		// 商品数量与订单价格
		if(order.opt("QUANTITY")!= null){
			// The quantity is shown as given, so 3 becomes "×3" and "共3件商品   合计".
			viewholder.quantity.setText("×"+ order.opt("QUANTITY"));
			viewholder.info.setText("共"+ order.opt("QUANTITY")+"件商品   合计");
			if(order.opt("PAY_PRICE")!= null){
				// The total is PAY_PRICE times QUANTITY, not PRICE_REAL. For example, 19.9 × 3 is
				// 59.699999999999996 as a double, and "%.2f" shows it as "59.70". A null or
				// non-numeric value counts as 0.
				String fo = String.format("%.2f", order.optDouble("PAY_PRICE", 0) * order.optDouble("QUANTITY", 0));
				viewholder.price.setText("¥"+fo);
			}else{
				viewholder.price.setText("¥0.00");
			}
		}else{
			// With no quantity the total is forced to zero, even when PAY_PRICE is present.
			viewholder.quantity.setText("×0");
			viewholder.info.setText("共0件商品   合计");
			// 数量为空时合计为0
			viewholder.price.setText("¥0.00");
		}

		return convertView;
	}

	/**
	 * <strong>类说明</strong>:<br>
	 * 自定义内部类(数据容器)<br>
	 */
	public class ViewHolder {

		TextView orderid; // 订单编号
		TextView orderstatus; // 订单状态
		ImageView productimg; // 商品图片
		TextView productname; // 商品名称
		TextView type; // 商品分类
		TextView orgname; // 商品提供者
		TextView originalprice; // 商品原价
		TextView favourprice; // 商品优惠价
		TextView quantity; // 商品数量
		TextView info; // 订单商品信息
		TextView price; // 订单价格
	}

}
