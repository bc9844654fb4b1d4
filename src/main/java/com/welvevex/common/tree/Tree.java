/*
 * Holds a tree's root plus an id index of the nodes built through createNode. Nodes are linked by
 * TreeNode.appendChild rather than by this class, so the index and the tree's shape are kept
 * apart. getNode(id) sees only nodes made by createNode, while getNode(node, id) walks the links
 * from any node.
 */
package com.welvevex.common.tree;

import java.util.Hashtable;
import java.util.Iterator;

public class Tree {

	private TreeNode root;
	private Hashtable<String,TreeNode> nodes = new Hashtable<String,TreeNode>();

	public TreeNode createNode(String id,String name,String url){
		TreeNode node = new TreeNode(id,name,url,false);
		// Hashtable rejects a null id with NullPointerException, and a repeated id replaces the
		// earlier entry.
		nodes.put(id,node);
		return node;
	}
	
	public TreeNode createNode(String id,String name,String url,boolean checked){
		TreeNode node = new TreeNode(id,name,url,checked);
		nodes.put(id,node);
		return node;
	}
	
	public void setRoot(TreeNode node){
		root = node;
	}
	
	public TreeNode getRoot(){
		return root;
	}
	
	/**
	 * Searches the descendants of the given node for the id.
	 */
	public TreeNode getNode(TreeNode node,String id){
		Iterator it = node.getChildrens().iterator();
		TreeNode ret = null;
		while(it.hasNext()){
			TreeNode tn = (TreeNode)it.next();
			if(tn.getId().equals(id)){
				ret = tn;
				break;
			}
			// The search is depth first in child order. The start node itself is never matched,
			// and null is returned when nothing is found.
			ret = getNode(tn,id);
			if(ret != null){
				break;
			}
		}
		return ret;
	}
	public TreeNode getNode( String id){
		return nodes.get(id);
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
		System.out.println(root);
		System.out.println(tree.getNode(root,"3").getName());
	}
	
}
