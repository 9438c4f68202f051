package io.realm;

/**
 * Declares int, String and boolean accessors with no default bodies, so every implementing class
 * must supply each one.
 */
public interface b1 
{
    public boolean D0();

    public void F3(int value);

    public void H(String value);

    public boolean I5();

    public boolean J0();

    public void K5(String value);

    public String L();

    public int c1();

    public void e5(String value);

    public void i3(int value);

    public String l3();

    public void p3(boolean value);

    public int s1();

    public void s5(boolean value);

    public String u2();

    public void x0(boolean value);

}
