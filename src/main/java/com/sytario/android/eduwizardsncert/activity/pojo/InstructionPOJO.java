/*
 * Builds the HTML shown before a test starts from the instruction JSON stored for that test.
 * getInstructionFromDB opens TempDatabaseHandler, reads the raw string, closes the handler and
 * parses the string with JsonUtils. When parsing yields an object, it records given_test_id in
 * StudentInfo and caches the test figures in static fields. It then returns a list of the question
 * count, the time and each section's question total, followed by the stored instruction text.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytario.android.eduwizardsncert.activity.adapters.TempDatabaseHandler;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

public class InstructionPOJO {

	/**
	 * These fields are static, so every call overwrites values shared by all callers; they hold
	 * the last test read.
	 */
	private static String numQuestions, numTime, tName, marksPerQuestion,
			negativeMarking;

	public static String getInstructionFromDB(Context context, String testId) {

		String instructionString = "";

		TempDatabaseHandler db = new TempDatabaseHandler(context);
		db.open();
		instructionString = db.getInstructionData(testId);
		db.close();
		System.err.println("Database Data Instruction:" + instructionString);
		JsonUtils jUtils = new JsonUtils(instructionString);
		JsonObject jsonObject = jUtils.getJsonObject();
		String givenTestId;

		// When the stored string does not parse to an object, the raw string is returned
		// unchanged.
		if (jsonObject != null) {
			// Every key read below must be present: Gson's get returns null for a missing key, and
			// the following getAsString call then throws.
			givenTestId = jsonObject.get("given_test_id").getAsString();
			StudentInfo.setgivenTestId(givenTestId);
			JsonArray sectionJsonArray = jsonObject.get("sections")
					.getAsJsonArray();
			numQuestions = jsonObject.get("number_of_question").getAsString();
			marksPerQuestion = jsonObject.get("marks_per_question")
					.getAsString();
			negativeMarking = jsonObject.get("negative_marking").getAsString();
			numTime = jsonObject.get("test_time").getAsString();
			tName = jsonObject.get("test_name").getAsString();
			String instruction = jsonObject.get("instruction").getAsString();

			String instructionHtmlString = "<h3>You can mark/unmark the question for revision.</h3><ul><li>No. of Questions: "
					+ numQuestions
					+ "</li><li>Time(minutes): "
					+ numTime
					+ "</li><li>Sections: <ul>";
			JsonObject sectionObject;
			// Each section must be a JSON object. With sections named A (10 questions) and B (5),
			// this adds "Section#1(A): 10" and then "Section#2(B): 5".
			for (int i = 0; i < sectionJsonArray.size(); i++) {
				sectionObject = (JsonObject) sectionJsonArray.get(i);

				instructionHtmlString += "<li>Section#"
						+ (i + 1)
						+ "("
						+ sectionObject.get("section_name").getAsString()
						+ "): "
						+ sectionObject.get("total_questions").getAsString()
						+ "</li>";

			}
			// Closes the nested section list and the outer list before the instruction HTML is
			// appended.
			instructionHtmlString += "</ul></li></ul>" + instruction;

			instructionString = instructionHtmlString;

			System.err.println("Database STRING:" + instructionString);
		}
		return instructionString;
	}

}
