/*
 * UI settings for a tree node, turned into name:'value' pairs that JsTreeUtil appends to each
 * node.
 */
package com.welvevex.common.tree;

import java.lang.reflect.Field;

import org.springframework.web.util.JavaScriptUtils;

/**
 * @description the ui settings of a tree node
 *
 */
public class TreeNodeUI {
	
	public String cls;
	public String iconCls;
	public String uiProvider;
	public boolean hasChecked;
	public boolean allowDrag;
	
	public String toJsonString(){
		StringBuffer buffer = new StringBuffer();
		Field[] fields = this.getClass().getFields();
		for(Field field : fields){
			String value = "";
			try {
				Object obj = field.get(this);
				// Boolean fields come back boxed and are skipped, so hasChecked and allowDrag
				// never appear here; JsTreeUtil reads hasChecked itself.
				if(obj==null||obj instanceof Boolean){
					continue;
				}
				value = JavaScriptUtils.javaScriptEscape(obj.toString());
			} catch (IllegalArgumentException e) {
				continue;
			} catch (IllegalAccessException e) {
				continue;
			}
			buffer.append(",").append(field.getName()).append(":'").append(value).append("'");
		}
		// Each pair starts with a comma that substring(1) drops, e.g. cls:'cls',iconCls:'iconCls';
		// with no string field set, the method returns null.
		return buffer.length()<1?null:buffer.substring(1);
	}
}
