/*
 * Builds Firebase Cloud Messaging topic names from a title prefix plus student or teacher codes,
 * then subscribes this app instance to those topics or unsubscribes it. Every method is static and
 * works through FirebaseMessaging.getInstance(), so none of them uses the activity base class.
 * Each unsubscribe method rebuilds exactly the names its subscribe counterpart builds, so it
 * removes those topics only when called with the same arguments.
 */
package selrotro.coachingapp.util;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;

public class Notification extends AppCompatActivity {

    public static void subscribeStudentTopics(String title, String grade_code, String class_code, String student_code){

        //define the home topic code
        String home = title + "HOME";

        // The grade topic appends the grade code twice, while the class topic appends the grade
        // code once and then the class code. For title "T", grade "G1" and class "C2" this gives
        // "TG1G1" and "TG1C2". A null argument is concatenated as the text "null".
        String myGrade = title + grade_code + grade_code;
        String myClass = title + grade_code + class_code;

        String myStudent =  title + "PERSONAL_STUDENTS" + student_code;


        // The subscribe calls return tasks that are not awaited, so this method returns before the
        // subscriptions finish.
        FirebaseMessaging.getInstance().subscribeToTopic(home);
        FirebaseMessaging.getInstance().subscribeToTopic(myGrade);
        FirebaseMessaging.getInstance().subscribeToTopic(myClass);
        FirebaseMessaging.getInstance().subscribeToTopic(myStudent);

        System.out.println("my notification class details are= " + title + grade_code + class_code + student_code);

    }


    public static void subscribeTeacherTopics(String title, String teacher_code){

        //define the home topic code
        String home = title + "HOME";

        String allTeachers = title + "ALL_TEACHERS";

        String myTeacher =  title + "PERSONAL_TEACHERS" + teacher_code;


        FirebaseMessaging.getInstance().subscribeToTopic(home);
        FirebaseMessaging.getInstance().subscribeToTopic(allTeachers);
        FirebaseMessaging.getInstance().subscribeToTopic(myTeacher);

        System.out.println("my notification class details are= " + title + teacher_code);

    }

    public static void unsubscribeStudentTopics(String title, String grade_code, String class_code, String student_code){

        //define the home topic code
        String home = title + "HOME";

        String myGrade = title + grade_code + grade_code;
        String myClass = title + grade_code + class_code;

        String myStudent =  title + "PERSONAL_STUDENTS" + student_code;


        FirebaseMessaging.getInstance().unsubscribeFromTopic(home);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(myGrade);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(myClass);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(myStudent);

    }


    public static void unsubscribeTeacherTopics(String title, String teacher_code){

        //define the home topic code
        String home = title + "HOME";

        String allTeachers = title + "ALL_TEACHERS";

        String myTeacher =  title + "PERSONAL_TEACHERS" + teacher_code;


        FirebaseMessaging.getInstance().unsubscribeFromTopic(home);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(allTeachers);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(myTeacher);

        System.out.println("Unsubscribedfrom_Notification_Teachers  = " + title + teacher_code);

    }

}
