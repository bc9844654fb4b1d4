/*
 * Mutable tree node with an id, name, url and checked flag. A tree is built with appendChild
 * calls. getChildrens returns the node's own list rather than a copy, so changing that list
 * changes the node.
 */
package com.welvevex.common.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * @description a node of the tree, its children kept in append order
 */
public class TreeNode {

	private String id;
	private String name;
	private String url;
	private boolean checked;
	private List<TreeNode> childrens = new ArrayList<TreeNode>();

	public TreeNode(String id,String name,String url,boolean checked){
		this.id = id;
		this.name = name;
		this.url = url;
		this.checked = checked;
	}

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getUrl(){
		return url;
	}

	public boolean isChecked(){
		return checked;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
	}

	public List<TreeNode> getChildrens(){
		return childrens;
	}

	public void appendChild(TreeNode node){
		childrens.add(node);
	}
}
