/*
 * Renders a tree of TreeNode objects as the JavaScript array text an Ext JS tree reads. The public
 * extJson calls emit the children of a tree's root or of a given node, never that node itself.
 * Each child is written by the recursive extJsonNode, which adds the optional TreeNodeUI settings
 * at every depth. Keys are unquoted and values single-quoted, so the result is a JavaScript
 * literal rather than strict JSON.
 */
package com.welvevex.common.tree;

import java.util.Iterator;

import org.springframework.web.util.JavaScriptUtils;

/**
 * @description construct json for ext js tree
 */
public class JsTreeUtil {

	public static String extJson(Tree tree,TreeNodeUI ui){
		StringBuffer buffer = new StringBuffer();
		TreeNode root = tree.getRoot();
		// With no children nothing is written, so the result is an empty string rather than [].
		if(!root.getChildrens().isEmpty()){
			Iterator it = root.getChildrens().iterator();
			buffer.append("[");
			while(it.hasNext()){
				TreeNode tn = (TreeNode)it.next();
				buffer.append(extJsonNode(tn,ui));
				if(it.hasNext()){
					buffer.append(",");
				}
			}
			buffer.append("]");
		}
		return buffer.toString();
	}
	
	public static String extJson(TreeNode node,TreeNodeUI ui){
		StringBuffer buffer = new StringBuffer();
		if(!node.getChildrens().isEmpty()){
			Iterator it = node.getChildrens().iterator();
			buffer.append("[");
			while(it.hasNext()){
				TreeNode tn = (TreeNode)it.next();
				buffer.append(extJsonNode(tn,ui));
				if(it.hasNext()){
					buffer.append(",");
				}
			}
			buffer.append("]");
		}
		return buffer.toString();
	}
	
	/**
	 * Writes a JavaScript object literal with single-quoted values, escaped for JavaScript.
	 */
	private static String extJsonNode(TreeNode node,TreeNodeUI ui){
		StringBuffer buffer = new StringBuffer();
		buffer.append("{id:'").append(JavaScriptUtils.javaScriptEscape(node.getId()))
		.append("',text:'").append(JavaScriptUtils.javaScriptEscape(node.getName())).append("'")
		.append(",url:'").append(JavaScriptUtils.javaScriptEscape(node.getUrl())).append("'");
		// toJsonString returns null when no UI string field is set, so no stray comma is added.
		if(ui!=null && ui.toJsonString()!=null){
			buffer.append(",").append(ui.toJsonString());
		}
		if(ui!=null && ui.hasChecked){
			buffer.append(",checked:").append(node.isChecked());
		}
		// A node without children is marked as a leaf; otherwise it starts collapsed and its
		// children are nested inline below.
		if(node.getChildrens().isEmpty()){
			buffer.append(",leaf:true");
		}else{
			buffer.append(",expanded:false");
		}
		if(!node.getChildrens().isEmpty()){
			Iterator it = node.getChildrens().iterator();
			buffer.append(",children:[");
			while(it.hasNext()){
				TreeNode tn = (TreeNode)it.next();
				buffer.append(extJsonNode(tn,ui));
				if(it.hasNext()){
					buffer.append(",");
					
				}
			}
			buffer.append("]");
		}
		buffer.append("}");
		return buffer.toString();
	}
	
	public static void main(String[] args){
		Tree tree = new Tree();
		TreeNode root = new TreeNode("0","root","root",false);
		TreeNode node1 = new TreeNode("1","node1","node1",false);
		TreeNode node2 = new TreeNode("2","node2","node2",false);
		TreeNode node3 = new TreeNode("3","node3","node3",false);
		TreeNode node4 = new TreeNode("4","node4","node4",false);
		tree.setRoot(root);
		root.appendChild(node1);
		root.appendChild(node2);
		node1.appendChild(node3);
		node1.appendChild(node4);
		TreeNodeUI ui = new TreeNodeUI();
		ui.cls="cls";
		ui.hasChecked = false;
		ui.iconCls = "iconCls";
		// For this tree the output starts {id:'0',text:'root',url:'root', followed by the UI
		// fields and expanded:false,children:[ with node1 nested and node2 marked leaf:true. No
		// checked key appears because hasChecked is false.
		System.out.println(extJsonNode(root,ui));
	}
	
}
