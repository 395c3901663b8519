/*
 * Writes two parallel string lists as the columns under a header row of a new .xls sheet.
 * createExcel first calls getFileName, which creates a per-day folder and picks the first unused
 * numbered file name. It then builds the sheet with JExcelAPI and returns a result/msg map instead
 * of throwing.
 */
package com.obtezo.excel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class DownloadExcel {
	
	/**
	 * 获取文件名称
	 */
	public String getFileName(){
		String formatDate="yyyy-MM-dd";
		SimpleDateFormat sdf=new SimpleDateFormat(formatDate);
		String nowTime=sdf.format(new Date());
		
		String dir="D:\\iFishDownload";
		File fileDir=new File(dir);
		if(!fileDir.exists() && !fileDir.isDirectory()){
			fileDir.mkdir();
		}
		String dir2=dir+"\\"+nowTime;
		fileDir=new File(dir2);
		if(!fileDir.exists() && !fileDir.isDirectory()){
			fileDir.mkdir();
		}
		String fileName="";
		// Tries suffixes (1) through (999) and keeps the first name with no file on disk; if all
		// 999 exist, the loop ends holding the name for (999).
		for (int i = 1; i < 1000; i++) {
			fileName=dir2+"\\"+nowTime+"("+i+")"+".xls";
			File file=new File(fileName);
			if(!file.exists()){
				break;
			}
		}
		return fileName;
	}
	
	/**
	 * 创建workbook
	 */
	public Map<String, String> createExcel(List<String> macList,List<String> hardTypeList){
		Map<String, String> map=new HashMap<String, String>();
		String fileName=this.getFileName();
		try {
			WritableWorkbook workbook=Workbook.createWorkbook(new File(fileName));
			WritableSheet sheet=workbook.createSheet("库存", 0);
			sheet.setColumnView(0, 20);
			sheet.setColumnView(1, 20);
			Label label=new Label(0, 0, "mac地址");
			sheet.addCell(label);
			// Data starts at row 1 under the header. The two lists are written independently, so
			// unequal lengths leave blanks at the bottom of the shorter column.
			for (int i = 0; i < macList.size(); i++) {
				label=new Label(0, i+1, macList.get(i));
				sheet.addCell(label);
			}
			label=new Label(1, 0, "硬件型号");
			sheet.addCell(label);
			for (int i = 0; i < hardTypeList.size(); i++) {
				label=new Label(1, i+1, hardTypeList.get(i));
				sheet.addCell(label);
			}
			
			workbook.write();
			workbook.close();
			
			map.put("result", "success");
			map.put("msg", "保存成功至"+fileName);
		} catch (Exception e) {
			map.put("result", "faild");
			map.put("msg", e.getMessage());
		}
		return map;
	}
	
	public static void main(String[] args) {
		List<String> macList=new ArrayList<String>();
		macList.add("1");
		macList.add("2");
		macList.add("3");
		macList.add("4");
		List<String> macList1=new ArrayList<String>();
		macList1.add("a");
		macList1.add("b");
		macList1.add("c");
		macList1.add("d");
		System.out.println(new DownloadExcel().createExcel(macList, macList1));
	}
	
}
