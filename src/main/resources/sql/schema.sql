-- 嵌入式H2数据库（Oracle模式）的表结构，启动时创建
create sequence seq_common start with 1000;

create table t_role (
	id number(19) primary key,
	rolename varchar2(50) not null,
	is_able number(1) default 1 not null,
	description varchar2(200),
	create_date timestamp
);

-- 权限（菜单资源），一级权限的parent_id为0
create table t_pri (
	id number(19) primary key,
	parent_id number(19) default 0 not null,
	priname varchar2(50) not null,
	priurl varchar2(200),
	is_able number(1) default 1 not null,
	pri_display number(1) default 0 not null,
	create_date timestamp
);

create table t_role_pri (
	role_id number(19) not null,
	pri_id number(19) not null
);

create table t_user (
	id number(19) primary key,
	username varchar2(50) not null,
	password varchar2(32) not null,
	email varchar2(100),
	role_id number(19),
	is_able number(1) default 1 not null,
	create_date timestamp
);

create table t_account (
	id number(19) primary key,
	userid varchar2(50),
	total float,
	freeze float,
	hornor float,
	success float,
	achieve float,
	gold float,
	canuse number(19),
	lottype varchar2(20),
	orderid number(19),
	flag varchar2(10)
);
