package com.caverock.androidsvg;

/**
 * This class allows you to specify various rendering options.
 */
public class f
{
   // Private render options
   b.r_2  a = null;
   // Rules that were passed in via the render options, not within the SVG.
   e_2       b_5 = null;
   /**
    * Not copied by the copy constructor, so a copy always starts with this field null.
    */
   String    c = null;
   g.b       d = null;
   String    e = null;
   g.b       f = null;
   // The viewport set via h().

   public f()
   {
      // NOOP
   }


   /**
    * Make a private copy
    */
   public f(f that)
   {
      // A null source leaves every field null, the same as the no-argument constructor.
      if (that == null)
         return;
      this.a = that.a;
      this.b_5 = that.b_5;
      this.d = that.d;
      this.e = that.e;
      this.f = that.f;
   }


   /**
    * Set the CSS rules for this render.
    *
    * @param css the stylesheet text
    * @return this instance. Allows commands to be chained.
    */
   public f a(String css)
   {
      // Replaces any rules set earlier instead of adding to them.
      this.a = new b(b.u_2.RenderOptions).d(css);
      return this;
   }

   //================================================================================


   /**
    * @return true if rules have been set and there is at least one of them.
    */ 
   public boolean b()
   {
      // A rule set that parsed to zero rules counts as not set.
      return (a != null && a.f() > 0);
   }
   

   /**
    * @return true if the {@code b_5} option is set.
    */ 
   public boolean c()
   { 
      return b_5 != null;
   }


   /**
    * @return true if the {@code c} string is set.
    */ 
   public boolean d()
   {
      return (c != null);
   }


   /**
    * @return true if the {@code e} string is set.
    */ 
   public boolean e()
   {
      return (e != null);
   }


   /**
    * @return true if the {@code d} box is set.
    */ 
   public boolean f()
   {
      return (d != null);
   }


   /**
    * @return true if a viewport has been set via h().
    */ 
   public boolean g()
   {
      return (f != null);
   }

   /**
    * Sets the viewport for the rendering process.
    *
    * @return this instance. Allows commands to be chained.
    */ 
   public f h(float defaultX, float defaultY, float width, float height)
   { 
      // Stored as given; width and height are not checked here.
      f = new g.b(defaultX, defaultY, width, height);
      return this;
   }
}
