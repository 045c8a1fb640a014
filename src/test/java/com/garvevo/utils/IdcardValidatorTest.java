/*
 * Plain JUnit tests, without Robolectric, of the ID number and mobile number rules in
 * IdcardValidator, ValUtil, CardUtil and ConfigUtils. They cover 18- and 15-digit validation,
 * reading sex and age from a number, and mobile number checks.
 */
package com.garvevo.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ID number rules the registration and profile forms rest on.
 */
public class IdcardValidatorTest {

    @Test
    public void checksProvinceBirthDateAndCheckCharacter() throws Exception {
        assertTrue(IdcardValidator.IDCardValidate("11010519491231002X"));
        // A lower-case x is accepted as the check character.
        assertTrue(IdcardValidator.IDCardValidate("11010519491231002x"));
        assertTrue(IdcardValidator.IDCardValidate("440304199001011233"));
        // 15-digit form: 1949-12-31 written as 491231
        assertTrue(IdcardValidator.IDCardValidate("110105491231002"));
        // wrong check character
        assertFalse(IdcardValidator.IDCardValidate("110105194912310021"));
        // 30 February
        assertFalse(IdcardValidator.IDCardValidate("110105202002300014"));
        // no such province
        assertFalse(IdcardValidator.IDCardValidate("990105194912310023"));
        // The literal text "null" is refused rather than raising an error.
        assertFalse(IdcardValidator.IDCardValidate("null"));
        // Sixteen digits is neither length that is accepted.
        assertFalse(ValUtil.isIdCard("1101051949123100"));
    }

    @Test
    public void readsSexAndAgeFromTheNumber() {
        // Sex comes from the 17th digit. Here it is 2, which is even, giving "2"; in
        // 440304199001011233 it is 3, which is odd, giving "1".
        assertEquals("2", IdcardValidator.getSexByIdCard("11010519491231002X"));
        assertEquals("1", IdcardValidator.getSexByIdCard("440304199001011233"));
        // A number that fails validation gives an empty string.
        assertEquals("", IdcardValidator.getSexByIdCard("110105194912310021"));
        assertEquals("女", CardUtil.sexCard("11010519491231002X"));
        assertEquals("男", CardUtil.sexCard("440304199001011233"));

        // The expected age is the number of whole years since 31 December 1949. In any year Y, the
        // age is Y-1950 until 31 December and Y-1949 on that day.
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - 1949;
        if (today.get(Calendar.MONTH) != Calendar.DECEMBER || today.get(Calendar.DAY_OF_MONTH) < 31) {
            age--;
        }
        assertEquals(age, IdcardValidator.getAgeByIdCard("11010519491231002X"));
        assertFalse(ValUtil.isChild("11010519491231002X"));
        // An invalid number gives age 0.
        assertEquals(0, IdcardValidator.getAgeByIdCard("null"));
    }

    @Test
    public void mobileNumbersAreElevenDigitsFromOneThreeToOneNine() {
        assertTrue(ValUtil.isMobile("13800138000"));
        assertTrue(ValUtil.isMobile("19912345678"));
        // A second digit of 2 is outside 3 to 9.
        assertFalse(ValUtil.isMobile("12800138000"));
        // Ten digits is too short.
        assertFalse(ValUtil.isMobile("1380013800"));
        // Null is refused without an exception.
        assertFalse(ValUtil.isMobile(null));
        // telephoneJudgment returns true for an 11-character value with a letter in it.
        assertTrue(ConfigUtils.telephoneJudgment("1380013800a"));
    }
}
